/*
 * Turns a successful login into a chain of requests. The AuthModel is stored, then the user is
 * fetched, then the room list, then the bound devices. Only after the last step does the callback
 * get onSuccess, with null data. Each step starts the next from its success handler, so the order
 * is fixed and any failure stops the chain. Failures clear the stored auth and, after the user
 * step, the stored user too. The room step retries through the shared count field.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.business.biz.user.RoomBiz;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.business.factory.RoomFactory;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dao.inter.IBaseDAO;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.util.List;

public class LoginDeal extends BaseDeal<AuthModel> {

    private static final String TAG = "Login";
    /**
     * Created only once the user is known, because the DAO is scoped by user id; getBind relies on
     * it being set.
     */
    private IBaseDAO<DeviceModel, String> deviceDao;
    /**
     * Counts failures for the getRoom retries; it is reset on success and after giving up.
     */
    private int count;


    public LoginDeal(ICallback<AuthModel> callback) {
        super(callback);

    }

    @Override
    protected void dealBusiness(AuthModel mAuthModel, int id) {
        // Stored before the chain starts; if a later step fails, it is cleared again.
        TokenFactory.getInstance().setAuthModel(mAuthModel);

        getUser(id);
    }


    private void getUser(final int id) {
        UserBiz userBiz = new UserBiz();
        userBiz.get(new ICallback<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel,int id) {
                UserFactory.getInstance().setUserModel(userModel);
                deviceDao = new BaseDAO<DeviceModel, String>(AppContext.getInstance().getApplication(), DeviceModel.class, UserFactory.getInstance().getUserModel().getUserId());
                getRoom(id);
            }

            @Override
            public void onFailure(int errCode, String errMsg, int id) {
                // Only the auth is cleared here, because no user has been stored yet.
                TokenFactory.getInstance().clearAuth();
                mCallback.onFailure(errCode, errMsg, id);
            }
        }, id);
    }

    private void getBindConfig(final int id) {
        DeviceBindBiz deviceBindBiz = new DeviceBindBiz();
        deviceBindBiz.getBindConfig(new ICallback<BindConfigModel>() {
            @Override
            public void onSuccess(BindConfigModel bindConfigModel,int id) {

            }

            @Override
            public void onFailure(int errCode, String errMsg, int id) {
                TokenFactory.getInstance().clearAuth();
                UserFactory.getInstance().clearUser();
                mCallback.onFailure(errCode, errMsg, id);
            }
        }, id);
    }

    private void getBind(final int id) {

        DeviceBindBiz deviceBindBiz = new DeviceBindBiz();
        deviceBindBiz.getBind(new ICallback<List<DeviceModel>>() {
            @Override
            public void onSuccess(List<DeviceModel> devices,int id) {
                // The local device table for this user is replaced wholesale with the server list.
                deviceDao.deleteAll();
                for (DeviceModel device : devices) {
                    deviceDao.insertOrUpdate(device, device.getDeviceId());
                }
                // The login callback receives null rather than the AuthModel; the auth stays
                // available from TokenFactory.
                mCallback.onSuccess(null, id);
            }

            @Override
            public void onFailure(int errCode, String errMsg, int id) {
                TokenFactory.getInstance().clearAuth();
                UserFactory.getInstance().clearUser();
                mCallback.onFailure(errCode, "getBind" + errMsg, id);
            }
        }, null, null, null, id);
    }

    private void getRoom(final int id) {
        RoomBiz mRoomBiz = new RoomBiz();
        mRoomBiz.list(new ICallback<List<FamilyModel>>() {
                          @Override
                          public void onSuccess(List<FamilyModel> familyModels,int id) {
                              count = 0;
                              RoomFactory.getInstance().deleteAll();
                              // Only the first family's first house is read, and its rooms go into
                              // RoomFactory; with no families or houses the factory stays empty
                              // and the chain continues.
                              if (familyModels != null && !familyModels.isEmpty() && familyModels.get(0).getHouses() != null && !familyModels.get(0).getHouses().isEmpty()) { // 没有家庭或房屋：没有房间
                                  for (RoomModel mRoomModel : familyModels.get(0).getHouses().get(0).getRooms()) {
                                      RoomFactory.getInstance().setRoomModel(mRoomModel);
                                  }
                              }
                              // The device fetch runs whether or not any rooms were found.
                              getBind(id);
                          }

                          @Override
                          public void onFailure(int errCode, String errMsg, int id) {
                              count++;
                              // Example: the first failure sets count to 1 and retries; after the
                              // fifth failed attempt count is 5, which exceeds 4, so it gives up
                              // after four retries.
                              if (count <= 4) {
                                  getRoom(id);
                              } else {
                                  count = 0;
                                  RoomFactory.getInstance().deleteAll();
                                  TokenFactory.getInstance().clearAuth();
                                  UserFactory.getInstance().clearUser();
                                  // The server message is replaced with a fixed text, while
                                  // errCode is kept.
                                  mCallback.onFailure(errCode, "网络错误", id);
                              }
                          }
                      }
                , null, null, id);
    }
}
