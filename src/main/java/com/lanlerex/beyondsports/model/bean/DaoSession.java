/*
 * Builds a database session that holds one DAO for PageNavInfo and one for MatchItem, each built
 * from its own copy of the shared DaoConfig. For each DAO, the constructor clones the config,
 * gives it an identity scope of the requested type, creates the DAO and registers it for its
 * entity class. clear() empties both identity scopes.
 */
package com.lanlerex.beyondsports.model.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig pageNavInfoDaoConfig;
    private final DaoConfig matchItemDaoConfig;

    private final PageNavInfoDao pageNavInfoDao;
    private final MatchItemDao matchItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold entries for both DAO classes, or get returns null and clone
        // throws NullPointerException. Cloning keeps this session's identity scope apart from the
        // config held in the shared map.
        pageNavInfoDaoConfig = daoConfigMap.get(PageNavInfoDao.class).clone();
        pageNavInfoDaoConfig.initIdentityScope(type);

        matchItemDaoConfig = daoConfigMap.get(MatchItemDao.class).clone();
        matchItemDaoConfig.initIdentityScope(type);

        pageNavInfoDao = new PageNavInfoDao(pageNavInfoDaoConfig, this);
        matchItemDao = new MatchItemDao(matchItemDaoConfig, this);

        registerDao(PageNavInfo.class, pageNavInfoDao);
        registerDao(MatchItem.class, matchItemDao);
    }
    
    public void clear() {
        pageNavInfoDaoConfig.clearIdentityScope();
        matchItemDaoConfig.clearIdentityScope();
    }

    public PageNavInfoDao getPageNavInfoDao() {
        return pageNavInfoDao;
    }

    public MatchItemDao getMatchItemDao() {
        return matchItemDao;
    }

}
