/*
 * Caches match items in a greenDAO table behind a lazily created shared instance. Items are read
 * by primary key, by their Id property, or all at once; writes either replace the whole table or
 * insert-or-replace by key. The SimpleMatchItem overloads merge partial updates into stored items
 * found by Id.
 */
package com.lanlerex.beyondsports.util;

import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.MatchItemDao;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

public class MatchItemCache {
    private static volatile MatchItemCache instance;
    private MatchItemDao itemDao;

    /**
     * Double-checked lazy creation on a volatile field.
     */
    public static MatchItemCache getInstance() {
        if (instance == null) {
            synchronized (VideoUtil.class) {
                if (instance == null) {
                    instance = new MatchItemCache();
                }
            }
        }
        return instance;
    }

    public MatchItemCache() {
        // Takes the DAO from the session current at construction; a later getNewSession does not
        // reach this instance.
        itemDao = GreenDaoManager.getDaoManager().getDaoSession().getMatchItemDao();
    }

    public MatchItem getMatchItemWithUid(long uid) {
        // Looks up by primary key; null when no row has it.
        return itemDao.load(uid);
    }

    public List<MatchItem> getAllMatchItem() {
        return itemDao.loadAll();
    }

    //此方法返回第一条数据
    public MatchItem getMatchItemWithId(String id) {

    	// Rows are matched on the Id property; when several share it, only the first row of the
    	// query is returned.
    	List<MatchItem> matchItems= itemDao.queryBuilder().where(MatchItemDao.Properties.Id.eq(id)).limit(1).offset(0).list();
        return  matchItems!=null&&matchItems.size()>0?matchItems.get(0):null;
    }


    public void cleanAndSaveItems(List<MatchItem> matchItems) {
        // Every row is deleted first, so items absent from the list are gone afterwards.
        itemDao.deleteAll();
        itemDao.insertOrReplaceInTx(matchItems);
    }


    public void saveItems(List<MatchItem> matchItems) {

        itemDao.insertOrReplaceInTx(matchItems);
    }


    /**
     * Returns the row key that insertOrReplace reports.
     */
    public long saveItem(MatchItem matchItem) {

        return itemDao.insertOrReplace(matchItem);
    }

    public void changeMatchItemWithId(MatchItem item) {
        itemDao.insertOrReplaceInTx(item);
    }

    public void changeMatchItemWithId(List<SimpleMatchItem> simpleItems) {
        // A null or empty list does nothing; each entry is merged and written on its own.
        if (simpleItems == null || simpleItems.size() < 1) {
            return;
        }
        for (SimpleMatchItem si : simpleItems) {
            changeMatchItemWithId(si);
        }

    }

    /**
     * Only non-empty strings and non-null status and favorite values overwrite the stored item: an
     * update with hometeam_score "2" and an empty awayteam_score changes only the home score.
     * Updates for an id not in the table are dropped.
     */
    public void changeMatchItemWithId(SimpleMatchItem countMatchItem) {
        if (countMatchItem != null) {
            MatchItem matchItem = getMatchItemWithId(countMatchItem.getId());
            if (matchItem != null) {
                if (!StringUtil.isEmpty(countMatchItem.getLive_id())) {
                    matchItem.setLives_id(countMatchItem.getLive_id());
                }
                if (!StringUtil.isEmpty(countMatchItem.getHometeam_score())) {
                    matchItem.setHometeam_score(countMatchItem.getHometeam_score());
                }
                if (!StringUtil.isEmpty(countMatchItem.getAwayteam_score())) {
                    matchItem.setAwayteam_score(countMatchItem.getAwayteam_score());
                }
                if (!StringUtil.isEmpty(countMatchItem.getHighlightslist_id())) {
                    matchItem.setHighlights_id(countMatchItem.getHighlightslist_id());
                }
                if (!StringUtil.isEmpty(countMatchItem.getTarget_url())) {
                    matchItem.setTarget_url(countMatchItem.getTarget_url());
                }
                if (countMatchItem.getLive_status() != null) {
                    matchItem.setLive_status(countMatchItem.getLive_status());
                }

                if (countMatchItem.getFavorite() != null) {
                    matchItem.setFavorite(countMatchItem.getFavorite());
                }

                itemDao.insertOrReplace(matchItem);
            }
        }
    }
}
