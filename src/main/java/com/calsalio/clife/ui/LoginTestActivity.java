/*
 * Shows a screen of buttons. Each button fires one request through a business-layer class and, in
 * a few cases, logs or prints what comes back. onCreate inflates activity_main and binds each
 * button id to one listener field. Each listener builds a fresh Biz object on every click, so no
 * request state is shared between clicks. Outcomes arrive through ICallback's onSuccess or
 * onFailure. Only the login, avatar upload and room list callbacks write to logcat, and room add
 * prints its result to standard output; every other callback body is empty.
 */
package com.calsalio.clife.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calsalio.clife.R;
import com.calsalio.clife.business.biz.AppVersionBiz;
import com.calsalio.clife.business.biz.music.CategoriesBiz;
import com.calsalio.clife.business.biz.operate.OperateBiz;
import com.calsalio.clife.business.biz.push.BaiduPushBiz;
import com.calsalio.clife.business.biz.section.TopicsBiz;
import com.calsalio.clife.business.biz.user.FriendBiz;
import com.calsalio.clife.business.biz.user.LoginBiz;
import com.calsalio.clife.business.biz.user.RoomBiz;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.business.biz.weather.WeatherBiz;
import com.calsalio.clife.model.AppVersionModel;
import com.calsalio.clife.model.operate.NewsModel;
import com.calsalio.clife.model.operate.RunModel;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.FriendModel;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.clife.model.weather.WeatherModel;
import com.calsalio.common.callback.ICallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

/**
 * The listener fields and the file field are created by field initializers while the instance is
 * constructed, so they already exist when onCreate binds them.
 */
public class LoginTestActivity extends Activity {

    /** 第三方音乐分类地址（设置项，测试指向本机替身） */
    public static String CATEGORIES_URL = "http://3rd.ximalaya.com/zhubo_categories";

    /**
     * CATEGORIES_URL is read when the button is clicked, not when the listener is built. Because
     * the field is static and not final, any value assigned to it before the click is the one
     * passed to getCategories.
     */
    View.OnClickListener musictest = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CategoriesBiz bizz = new CategoriesBiz();
            // Both callback bodies are empty, so a click leaves no visible trace here whichever
            // way the request ends.
            bizz.getCategories(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {
                }

                @Override
                public void onFailure(int code, String msg, int id) {
                }
            }, "APP_KEY_PLACEHOLDER", "xxx", CATEGORIES_URL, -1);
        }
    };
    /**
     * Asks for the latest version info, passing a fixed version string and
     * AppVersionBiz.APP_TYPE_PLUG as the app type. The returned AppVersionModel is not used.
     */
    View.OnClickListener upgrade = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppVersionBiz bizz = new AppVersionBiz();
            bizz.getAppLastVersionInfo(new ICallback<AppVersionModel>() {
                @Override
                public void onSuccess(AppVersionModel appVersionModel, int id) {
                }

                @Override
                public void onFailure(int code, String msg, int id) {
                }
            }, "5-5-5003", AppVersionBiz.APP_TYPE_PLUG, -1);
        }
    };
    View.OnClickListener mulfileupload = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TopicsBiz bizz = new TopicsBiz();
            // Uses the seven-argument realease form: four strings, then null, then -1. The stream
            // upload button below uses an eight-argument form that takes a stream array and a
            // string array instead.
            bizz.realease(new ICallback<String>() {
                              @Override
                              public void onSuccess(String result, int id) {
                              }

                              @Override
                              public void onFailure(int code, String msg, int id) {
                              }
                          }, "1", "2", "3", "4",
                    null,
                    -1);
        }
    };
    View.OnClickListener mulstreamupload = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The array is typed InputStream[] but created as FileInputStream[]. Because Java
            // arrays are covariant, storing any other InputStream subtype in it would throw
            // ArrayStoreException at run time.
            InputStream[] inpus = new FileInputStream[8];
            try {
                // Each path is the external storage root plus /Het/N.jpg with N from 1 to 4. Slots
                // 4 to 7 reopen the same four files, giving eight separate streams over four
                // images. For example, slot 5 opens 2.jpg again.
                inpus[0] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 1 + ".jpg");
                inpus[1] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 2 + ".jpg");
                inpus[2] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 3 + ".jpg");
                inpus[3] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 4 + ".jpg");
                inpus[4] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 1 + ".jpg");
                inpus[5] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 2 + ".jpg");
                inpus[6] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 3 + ".jpg");
                inpus[7] = new FileInputStream(Environment.getExternalStorageDirectory() + "/Het" + "/" + 4 + ".jpg");
            } catch (FileNotFoundException e) {
                // If one open throws, the statements after it in the try are skipped. The slots
                // before it keep open streams and the slots after it stay null. Execution then
                // continues past the catch, so realease still runs with that partly filled array.
                e.printStackTrace();
            }
            TopicsBiz bizz = new TopicsBiz();
            // new String[4] is a four-slot array whose entries are all null, sent alongside the
            // eight-slot stream array.
            bizz.realease(new ICallback<String>() {
                              @Override
                              public void onSuccess(String result, int id) {
                              }

                              @Override
                              public void onFailure(int code, String msg, int id) {
                              }
                          }, "1", "2", "3", "44444",
                    inpus,
                    new String[4],
                    -1);
        }
    };
    /**
     * Logs in with a fixed account and password and reports the outcome to logcat only.
     */
    View.OnClickListener loginLis = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LoginBiz bizz = new LoginBiz();
            bizz.login(new ICallback<AuthModel>() {
                @Override
                public void onSuccess(AuthModel result, int id) {
                    // The null check keeps result.toString() from being called on null, which
                    // would throw NullPointerException inside the callback. A null result still
                    // logs its own marker line.
                    if (result != null) {
                        Log.i("ccc", result.toString() + "    111");
                    } else {

                        Log.i("ccc", "    ccc111");
                    }
                }

                @Override
                public void onFailure(int code, String msg, int id) {
                    // Message and code are joined with "aa" between them; for example, msg "err"
                    // with code 1 logs "erraa1" under tag ddd.
                    Log.i("ddd", msg + "aa" + code);
                }
            }, "13000000000", "PASSWORD_PLACEHOLDER", -1);
        }
    };
    /**
     * Builds only a path object: the external storage root plus /Het/2.jpg. Creating a File does
     * not check that the file exists, so a missing image only shows up when the upload tries to
     * read it.
     */
    File file = new File(Environment.getExternalStorageDirectory() + "/Het", "2.jpg");

    /**
     * Uploads the shared file field. Success logs the returned string under tag wwww, and failure
     * logs the message, then "aa", then the code.
     */
    View.OnClickListener avatarLis = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UserBiz bizz = new UserBiz();
            bizz.uploadAvatar(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {
                    Log.i("wwww", result);
                }

                @Override
                public void onFailure(int code, String msg, int id) {
                    Log.i("wwww", msg + "aa" + code);

                }
            }, file, -1);
        }
    };

    /**
     * Calls RoomBiz.delete with the fixed string "40". Neither callback acts on the outcome.
     */
    View.OnClickListener roomdelete = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RoomBiz bizz = new RoomBiz();
            bizz.delete(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "40", -1);
        }
    };
    /**
     * Calls RoomBiz.update with the fixed pair "20" and "aaabbbccc". As with delete, the callbacks
     * are empty.
     */
    View.OnClickListener roomupdate = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RoomBiz bizz = new RoomBiz();
            bizz.update(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "20", "aaabbbccc", -1);
        }
    };
    View.OnClickListener roomadd = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new RoomBiz is built here, as in every other listener, so nothing from an earlier
            // click carries over.
            RoomBiz bizz = new RoomBiz();
            bizz.add(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {
                    // The added room's result goes to System.out rather than through Log, so it
                    // appears in logcat only as standard output.
                    System.out.println(result);
                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "9", "room" + new Random().nextInt(100), -1);
        }
    };

    View.OnClickListener roomlist = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RoomBiz bizz = new RoomBiz();
            bizz.list(new ICallback<List<FamilyModel>>() {
                @Override
                public void onSuccess(List<FamilyModel> result, int id) {
                    // The || chain is evaluated left to right and stops at the first true test. So
                    // getHouses() is called only after the list is known to be non-null and
                    // non-empty, and isEmpty() only after getHouses() is known to be non-null.
                    if (result == null || result.isEmpty() || result.get(0).getHouses() == null || result.get(0).getHouses().isEmpty()) {
                        return;   // 没有家庭或房子
                    }
                    // Only the first house of the first family is read. Each room name in it is
                    // logged at error level under tag RoomModel.
                    List<RoomModel> roomModelList = result.get(0).getHouses().get(0).getRooms();
                    for (RoomModel model : roomModelList) {
                        Log.e("RoomModel", model.getRoomName());
                    }
                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, null, null, -1);
        }
    };

    View.OnClickListener friendlist = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FriendBiz bizz = new FriendBiz();
            // Requests the friend list. The result is not used.
            bizz.list(new ICallback<List<FriendModel>>() {
                @Override
                public void onSuccess(List<FriendModel> result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, -1);
        }
    };

    View.OnClickListener eventList = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FriendBiz bizz = new FriendBiz();
            // Calls eventList with 0 and 0 before the trailing -1. The SearchListModel result is
            // ignored.
            bizz.eventList(new ICallback<SearchListModel>() {
                @Override
                public void onSuccess(SearchListModel userModelList, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, 0, 0, -1);
        }
    };

    View.OnClickListener searchuser = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            UserBiz bizz = new UserBiz();
            // Looks up a user with the same fixed account string that the login button uses.
            bizz.getUserByAccount(new ICallback<UserModel>() {
                @Override
                public void onSuccess(UserModel result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "13000000000", -1);
        }
    };

    View.OnClickListener friendadd = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FriendBiz bizz = new FriendBiz();
            // Sends a fixed identifier string to FriendBiz.add. The outcome is not used.
            bizz.add(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "4F8B41829A6ECF6BBE6C90F30B402A43", -1);
        }
    };

    View.OnClickListener friendagree = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FriendBiz bizz = new FriendBiz();
            // Calls agree with a different fixed identifier string from the one the add button
            // sends.
            bizz.agree(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "827902C57D340076C87FDF8431FD9756", -1);
        }
    };

    View.OnClickListener frienddelete = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FriendBiz bizz = new FriendBiz();
            // Calls delete with an empty string. Neither callback does anything.
            bizz.delete(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "", -1);
        }
    };

    View.OnClickListener friendupdateName = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FriendBiz bizz = new FriendBiz();
            // Calls updateName with two empty strings. Neither callback does anything.
            bizz.updateName(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "", "", -1);
        }
    };

    View.OnClickListener weather = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            WeatherBiz bizz = new WeatherBiz();
            // Calls weather with the literal "ip"; the WeatherModel result is dropped.
            bizz.weather(new ICallback<WeatherModel>() {
                @Override
                public void onSuccess(WeatherModel titleContentModel, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "ip", -1);
        }
    };

    View.OnClickListener getRunList = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            OperateBiz bizz = new OperateBiz();
            // Calls getRunList with the fixed string "100". The returned list is not read.
            bizz.getRunList(new ICallback<List<RunModel>>() {
                @Override
                public void onSuccess(List<RunModel> titleContentModel, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "100", -1);
        }
    };

    View.OnClickListener getRunContent = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            OperateBiz bizz = new OperateBiz();
            // Calls getRunContent with the fixed string "2". The callbacks leave the result
            // unused.
            bizz.getRunContent(new ICallback<RunModel>() {
                @Override
                public void onSuccess(RunModel result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "2", -1);
        }
    };

    View.OnClickListener getNews = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            OperateBiz bizz = new OperateBiz();
            // Calls getNews with an empty string. The NewsModel result is not used.
            bizz.getNews(new ICallback<NewsModel>() {
                @Override
                public void onSuccess(NewsModel result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "", -1);
        }
    };

    View.OnClickListener baidupushbind = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            BaiduPushBiz bizz = new BaiduPushBiz();
            // Calls bind with two empty strings and "3", then -1.
            bizz.bind(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "", "", "3", -1);
        }
    };

    View.OnClickListener baidupushunbind = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            BaiduPushBiz bizz = new BaiduPushBiz();
            // Calls unbind with two empty strings, then -1.
            bizz.unbind(new ICallback<String>() {
                @Override
                public void onSuccess(String result, int id) {

                }

                @Override
                public void onFailure(int code, String msg, int id) {

                }
            }, "", "", -1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity subclasses must call super.onCreate; if they skip it, the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below. Without it, each
        // lookup returns null and the chained setOnClickListener throws NullPointerException. The
        // same happens if activity_main lacks any of these ids.
        setContentView(R.layout.activity_main);
        // Each of the 23 listener fields is bound to exactly one button. The binding order has no
        // effect, since each call only sets the listener on its own view.
        findViewById(R.id.button1).setOnClickListener(loginLis);
        findViewById(R.id.button2).setOnClickListener(avatarLis);
        findViewById(R.id.button3).setOnClickListener(roomlist);
        findViewById(R.id.button4).setOnClickListener(roomadd);
        findViewById(R.id.button5).setOnClickListener(roomdelete);
        findViewById(R.id.button6).setOnClickListener(roomupdate);
        findViewById(R.id.button7).setOnClickListener(friendlist);
        findViewById(R.id.button8).setOnClickListener(eventList);
        findViewById(R.id.button9_1).setOnClickListener(searchuser);
        findViewById(R.id.button9).setOnClickListener(friendadd);
        findViewById(R.id.button10).setOnClickListener(friendagree);
        findViewById(R.id.button11).setOnClickListener(frienddelete);
        findViewById(R.id.button12).setOnClickListener(friendupdateName);
        findViewById(R.id.button13).setOnClickListener(weather);
        findViewById(R.id.button14).setOnClickListener(getRunList);
        findViewById(R.id.button15).setOnClickListener(getRunContent);
        findViewById(R.id.button16).setOnClickListener(getNews);
        findViewById(R.id.button17).setOnClickListener(baidupushbind);
        findViewById(R.id.button18).setOnClickListener(baidupushunbind);
        findViewById(R.id.button19).setOnClickListener(mulfileupload);
        findViewById(R.id.button20).setOnClickListener(mulstreamupload);
        findViewById(R.id.button21).setOnClickListener(upgrade);
        findViewById(R.id.button22).setOnClickListener(musictest);
    }
}
