/*
 * Contract for classes that expose the app component and perform their own injection.
 */
package com.lanlerex.framework.base;

import com.lanlerex.framework.inject.component.BaseAppComponent;

/**
 *   提供依赖注入的component并执行注入
 */

public interface HasComponent {
    BaseAppComponent getAppComponent();

    void injectComponent();

}
