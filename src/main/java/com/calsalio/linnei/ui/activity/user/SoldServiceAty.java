/*
 * Shows a grid of after-sales service entries, each opening WebViewAty with the entry's name and
 * URL. initData fills a fixed list of seven ServiceModel items, and a CommonAdapter renders each
 * cell's name and icon. A click records the tapped cell's icon view and position and sets
 * isPressed, so the next redraw shows that entry's pressed image. onResume clears isPressed and
 * redraws, so the icons revert when the user comes back.
 */
package com.calsalio.linnei.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SoldServiceAty extends BaseActivity {
    //售后服务网页地址（设置项）
    public static String SERVICE_URL = "http://www.vendor.example";
    @InjectView(R.id.topbar_sold_service)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.gv_sold_service)
    GridView mGridView;
    private CommonAdapter<ServiceModel> mAdapter;
    private List<ServiceModel> mList = new ArrayList<>();
    /**
     * mPressedView, isPressed and mPosition are press state shared between the click listener and
     * convert.
     */
    private ImageView mPressedView;
    private boolean isPressed;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_service);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPressed = false;
        // mAdapter is built in onCreate, which runs before onResume, so it is set here.
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mCommonTopBar.setTitle("售后服务");
        mCommonTopBar.setUpNavigateMode();
        initGridView();
    }

    private void initGridView() {
        initData();
        mAdapter = new CommonAdapter<ServiceModel>(this, mList, R.layout.activity_sold_service_item) {
            @Override
            public void convert(MyViewHolder helper, ServiceModel item) {
                helper.setText(R.id.name, item.getName());
                // While isPressed is set, convert writes the pressed icon of the entry at
                // mPosition into the stored mPressedView instead of setting this cell's own icon;
                // the name is still set for every cell.
                if (isPressed) {
                    mPressedView.setImageResource(mList.get(mPosition).getPressedIcon());
                } else {
                    helper.setImageResource(R.id.icon, item.getIcon());
                }
            }
        };
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                // view is the clicked cell's layout, so its R.id.icon child is the image to
                // highlight once notifyDataSetChanged triggers convert.
                mPressedView = (ImageView) view.findViewById(R.id.icon);
                isPressed = true;
                mAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                // Name and URL are passed to WebViewAty under the keys "name" and "url".
                bundle.putString("name", mList.get(position).getName());
                bundle.putString("url", mList.get(position).getUrl());
                startActivity(WebViewAty.class,bundle);
            }
        });

    }

    private void initData() {
        mList.add(new ServiceModel(R.mipmap.shfw_1, R.mipmap.shfw_1_press, "安装报修预约", SERVICE_URL));
        mList.add(new ServiceModel(R.mipmap.shfw_2, R.mipmap.shfw_2_press, "销售网点查询", SERVICE_URL));
        mList.add(new ServiceModel(R.mipmap.shfw_3, R.mipmap.shfw_3_press, "服务网点查询", SERVICE_URL));
        mList.add(new ServiceModel(R.mipmap.shfw_4, R.mipmap.shfw_4_press, "问题解答", SERVICE_URL));
        mList.add(new ServiceModel(R.mipmap.shfw_5, R.mipmap.shfw_5_press, "条形码查询", SERVICE_URL));
        mList.add(new ServiceModel(R.mipmap.shfw_6, R.mipmap.shfw_6_press, "收费标准", SERVICE_URL));
        mList.add(new ServiceModel(R.mipmap.shfw_7, R.mipmap.shfw_7_press, "下载中心", SERVICE_URL));
    }

    /**
     * One grid entry: normal and pressed drawable ids, label and target URL. As a non-static inner
     * class, each instance holds a reference to the activity.
     */
    class ServiceModel {
        private int icon;
        private int pressedIcon;
        private String name;
        private String url;

        public ServiceModel(int icon, int pressedIcon, String name, String url) {
            this.icon = icon;
            this.pressedIcon = pressedIcon;
            this.name = name;
            this.url = url;
        }

        public int getPressedIcon() {
            return pressedIcon;
        }

        public String getUrl() {
            return url;
        }

        public void setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
