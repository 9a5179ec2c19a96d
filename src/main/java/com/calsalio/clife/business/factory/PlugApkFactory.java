/*
 * Stores plug-in APK records for the current user, keyed by device subtype id, and tracks their
 * force-update, new-version and ignore flags. A shared instance is bound to the current user id
 * and rebuilt when it changes, reassigning the static DAO each time. The flag getters and
 * setIgnore look rows up by subtype id, and a package-name lookup lets a finished download be
 * marked by package as well.
 */
package com.calsalio.clife.business.factory;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.plug.PlugApkModel;
import com.calsalio.dao.common.BaseDAO;

import java.util.List;

public class PlugApkFactory {
    private static AppContext appContext = AppContext.getInstance();
    private static BaseDAO<PlugApkModel, String> dao;

    private static PlugApkFactory instance = null;

    /**
     * Read at construction, so a logged-in user is required before the first getInstance call.
     */
    private String mUserId = UserFactory.getInstance().getUserModel().getUserId();

    private PlugApkFactory() {
        dao = new BaseDAO<PlugApkModel, String>(appContext.getApplication(), PlugApkModel.class, UserFactory.getInstance().getUserModel().getUserId());
    }

    public static PlugApkFactory getInstance() {
        // A different current user id drops the instance, so the next one opens that user's table.
        if (instance != null && !instance.mUserId.equals(UserFactory.getInstance().getUserModel().getUserId())) instance = null; // 换了用户：用新用户的库
        if (instance == null) {
            synchronized (HouseFactory.class) {
                if (instance == null) {
                    instance = new PlugApkFactory();
                }
            }
        }
        return instance;
    }

    public PlugApkModel getPlugApkModel() {
        List<PlugApkModel> plugApkList = dao.queryAll(null);
        if (plugApkList != null && plugApkList.size() > 0) {
            return plugApkList.get(0);
        }

        return null;
    }

    public PlugApkModel getPlugApkModelBySubType(String subType) {
        return dao.query(subType);
    }

    private PlugApkModel getPlugApkModelByPackageName(String packageName) {
        List<PlugApkModel> apks = dao.queryByField("PACKAGE_NAME", packageName, null);
        if (apks != null && apks.size() > 0) {
            return apks.get(0);
        }
        return null;
    }

    public void setPlugApkModel(PlugApkModel plugApkModel) {
        if (plugApkModel != null) {
            // Keyed by device subtype id, so saving a model for an existing subtype replaces that
            // row.
            dao.insertOrUpdate(plugApkModel, plugApkModel.getDeviceSubtypeId());
        }
    }

    public int getForeUpdate(String deviceSubtypeId) {
        // An absent subtype reads as 0; the row is queried twice, once for the null check and once
        // for the value.
        return dao.query(deviceSubtypeId) == null ? 0 : dao.query(deviceSubtypeId).getIsForceUpdate();
    }

    public int getHasNew(String deviceSubtypeId) {
        return dao.query(deviceSubtypeId) == null ? 0 : dao.query(deviceSubtypeId).getHasNew();
    }

    public int getIgnore(String deviceSubtypeId) {
        return dao.query(deviceSubtypeId) == null ? 0 : dao.query(deviceSubtypeId).getIsIgnore();
    }

    /**
     * Returns 0 when no record exists, otherwise whatever the DAO update returns.
     */
    public int setIgnore(String deviceSubtypeId) {
        PlugApkModel model = dao.query(deviceSubtypeId);
        if (model == null) {
            return 0;
        }
        model.setIsIgnore(1);

        return dao.update(model);
    }

    /**
     * Resets the new, force-update and ignore flags to 0, so a downloaded subtype reads as having
     * no pending update.
     */
    public void downloadSubTypeSuccess(String subTypeId) {
        PlugApkModel model = getPlugApkModelBySubType(subTypeId);
        if (model != null) {
            model.setHasNew(0);
            model.setIsForceUpdate(0);
            model.setIsIgnore(0);
            dao.update(model);
        }
    }

    /**
     * Same reset as above, but finds the record by package name and takes the first match if
     * several share it.
     */
    public void downloadPackageSuccess(String packageName) {
        PlugApkModel model = getPlugApkModelByPackageName(packageName);
        if (model != null) {
            model.setHasNew(0);
            model.setIsForceUpdate(0);
            model.setIsIgnore(0);
            dao.update(model);
        }
    }
}
