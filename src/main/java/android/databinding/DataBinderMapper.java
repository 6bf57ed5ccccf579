/*
 * Resolves Android data-binding lookups for nine layouts: a layout resource id to its generated
 * binding class, a view tag string to a layout resource id, and a numeric binding-variable id to
 * its name. The tag lookup runs first when only a tagged view is at hand; its result is the
 * layoutId that getDataBinder then dispatches on.
 */
package android.databinding;

import android.view.View;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.databinding.ActivityBuyVipBinding;
import com.lanlerex.beyondsports.databinding.ActivityHomeBinding;
import com.lanlerex.beyondsports.databinding.ActivityOrderDetailBinding;
import com.lanlerex.beyondsports.databinding.ActivityOrderListBinding;
import com.lanlerex.beyondsports.databinding.ActivityUserInfoBinding;
import com.lanlerex.beyondsports.databinding.FragmentDialogLoadingBinding;
import com.lanlerex.beyondsports.databinding.FragmentMyBinding;
import com.lanlerex.beyondsports.databinding.ItemListBuyVipBinding;
import com.lanlerex.beyondsports.databinding.ItemListOrderBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  public DataBinderMapper() {
  }

  /**
   * Hands the view and component to the generated static bind method of the class matching
   * layoutId, so the returned binding is already attached to that view.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_buy_vip:
        return ActivityBuyVipBinding.bind(view, bindingComponent);
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_order_list:
        return ActivityOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_user_info:
        return ActivityUserInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_loading:
        return FragmentDialogLoadingBinding.bind(view, bindingComponent);
      case R.layout.fragment_my:
        return FragmentMyBinding.bind(view, bindingComponent);
      case R.layout.item_list_buy_vip:
        return ItemListBuyVipBinding.bind(view, bindingComponent);
      case R.layout.item_list_order:
        return ItemListOrderBinding.bind(view, bindingComponent);
    }
    // Null means layoutId is not one of the nine layouts listed above; callers must handle it.
    return null;
  }

  /**
   * Returns null for every input, so no binding is produced from an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Expects tags of the form "layout/<layout name>_0" and returns the matching R.layout id, or 0
   * when the tag is null or not recognised.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      // Zero serves as the not-found value for both a null tag and an unknown one.
      return 0;
    }
    // Match on the tag's hash first, then confirm with equals
    final int code = tag.hashCode();
    // For example "layout/fragment_my_0" lands on the second case, passes the equals check and
    // yields R.layout.fragment_my; a different string that shares a case hash fails equals.
    switch(code) {
      case -1934729499: {
        if(tag.equals("layout/item_list_order_0")) {
              return R.layout.item_list_order;
        }
        // Breaking rather than returning lets a hash match that fails equals fall through to the
        // final return 0.
        break;
      }
      case -1676979001: {
        if(tag.equals("layout/fragment_my_0")) {
              return R.layout.fragment_my;
        }
        break;
      }
      case -1597361376: {
        if(tag.equals("layout/fragment_dialog_loading_0")) {
              return R.layout.fragment_dialog_loading;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
              return R.layout.activity_user_info;
        }
        break;
      }
      case 158308587: {
        if(tag.equals("layout/activity_order_list_0")) {
              return R.layout.activity_order_list;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
              return R.layout.activity_home;
        }
        break;
      }
      case 396348283: {
        if(tag.equals("layout/item_list_buy_vip_0")) {
              return R.layout.item_list_buy_vip;
        }
        break;
      }
      case 931434346: {
        if(tag.equals("layout/activity_buy_vip_0")) {
              return R.layout.activity_buy_vip;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
              return R.layout.activity_order_detail;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Uses localId directly as an index into the name table: 0 gives "_all" and 42 gives "vip".
   * Anything outside 0..42, such as -1 or 43, yields null instead of throwing.
   */
  String convertBrIdToString(int localId) {
    String tmpVal = null;
    int tmpInt = localId;
    if(tmpInt >= 0 && tmpInt < InnerBrLookup.sKeys.length) {
      tmpVal = InnerBrLookup.sKeys[tmpInt];
    }
    return tmpVal;
  }

  // Binding variable names, indexed by their BR id
  private static class InnerBrLookup {
    /**
     * Each name's position is its id, so inserting or reordering an entry shifts the id of every
     * name after it.
     */
    static String[] sKeys = new String[]{
    			"_all",
    			"avatarUrl",
    			"buyItemSelecd",
    			"dicount",
    			"isFirst",
    			"isLast",
    			"login",
    			"orderCreatTime",
    			"orderDetail",
    			"orderIcon",
    			"orderName",
    			"orderNo",
    			"orderPayPrice",
    			"orderPayTime",
    			"orderPayWay",
    			"orderStartTime",
    			"payPrice",
    			"productName",
    			"productPrice",
    			"showBuyButton",
    			"showDicount",
    			"showIconBg",
    			"showOrderNo",
    			"showRenewButton",
    			"showTabData",
    			"showTabLive",
    			"showVipInfo",
    			"showVipNick",
    			"tabDataIcon",
    			"tabDataName",
    			"tabLiveIcon",
    			"tabLiveName",
    			"unicomRenewVip",
    			"userMobile",
    			"userNick",
    			"userNickAndMobile",
    			"viewModelBuy",
    			"viewModelHomeTab",
    			"viewModelOrder",
    			"viewModelOrderList",
    			"viewModelRecyclerViewBuyVip",
    			"viewModelUserInfo",
    			"vip"};
  }
}
