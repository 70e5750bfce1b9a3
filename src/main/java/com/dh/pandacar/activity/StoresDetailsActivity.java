/*
 * Shows one store's details and its latest comment for the id passed in the "Store_id" intent
 * extra. loadStoreDetails shows a progress dialog and sends an encrypted request parsed by
 * DetailRequestCallback and answered by CommentsRequestCallback. showStoreDetails renders whatever
 * storeDetails, commentSummary and latestComment hold when it is called. Without an id the scroll
 * content is hidden and nothing is requested. All click handlers check DensityUtils.isFastClick
 * first, then open CommentListActivity or a call confirmation.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.StoreDetailsBean;
import com.dh.pandacar.entity.StoreDetailsCommentAppraiseBean;
import com.dh.pandacar.entity.StoreDetailsCommentBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.HashMap;

public class StoresDetailsActivity extends VehicleActivity {

    @ViewInject(R.id.store_name_text)
    private TextView storeNameText;
    @ViewInject(R.id.store_time_text)
    private TextView runTimeText;
    @ViewInject(R.id.smart_rating_text)
    private TextView scoreText;
    @ViewInject(R.id.store_rating_score)
    private RatingBar scoreBar;
    @ViewInject(R.id.comment_text)
    private TextView commentCountText;
    @ViewInject(R.id.address_text)
    private TextView addressText;
    @ViewInject(R.id.store_comment_item_apprise_ratingbar)
    private RatingBar appraiseRatingBar;

    @ViewInject(R.id.store_all_comment_text)
    private TextView viewAllCommentsText;
    @ViewInject(R.id.store_detail_phone_text)
    private TextView phoneText;
    @ViewInject(R.id.store_comment_creator_date)
    private TextView creatorDateText;
    @ViewInject(R.id.grade_content_text)
    private TextView gradeContentText;
    @ViewInject(R.id.title_text)
    private TextView titleText;
    @ViewInject(R.id.sv_detail_scroll)
    ScrollView contentScroll;
    @ViewInject(R.id.store_latest_comments_layout)
    private LinearLayout commentsLayout;
    /**
     * storeDetails and commentSummary start as empty beans in onCreate; latestComment starts null,
     * and showStoreDetails skips its section until it is assigned.
     */
    StoreDetailsBean storeDetails;
    StoreDetailsCommentBean commentSummary;
    StoreDetailsCommentAppraiseBean latestComment;
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ViewUtils.inject(this);
        super.setupClickListeners();
        titleText.setText("门店详情");
        storeDetails = new StoreDetailsBean();
        commentSummary = new StoreDetailsCommentBean();
        // A missing extra hides the whole content area instead of showing empty fields.
        if (getIntent().getStringExtra("Store_id") != null) {
            storeId = getIntent().getStringExtra("Store_id");
            loadStoreDetails(storeId);
        } else {
            contentScroll.setVisibility(View.GONE);
        }
    }

    /**
     * 展示详情
     */
    final void showStoreDetails() {
        if (storeDetails != null) {
            storeNameText.setText(storeDetails.getStoreName());
            // Trimming needs both times non-empty and containing a colon; everything from the last
            // colon is dropped, so "08:00:00" and "20:00:00" read "08:00--20:00". Otherwise the
            // raw values are joined, and a null shows as "null".
            String tempRunTime = storeDetails.getRunTime();
            String tempRunTimeEnd = storeDetails.getRunTimeEnd();
            if(!TextUtils.isEmpty(tempRunTime)&&tempRunTime.contains(":")&&!TextUtils.isEmpty(tempRunTimeEnd)&&tempRunTimeEnd.contains(":")){
                runTimeText.setText(tempRunTime.substring(0, tempRunTime.lastIndexOf(":"))
                        + "--" + tempRunTimeEnd.substring(0, tempRunTimeEnd.lastIndexOf(":")));
            }else{
                runTimeText.setText(tempRunTime + "--" + tempRunTimeEnd);
            }
            // City, area and address are joined with no separator.
            addressText.setText("门店地址："+storeDetails.getCityName() + storeDetails.getAreaName()
                    + storeDetails.getAddr());
        }
        if(commentSummary != null){
            commentCountText
                    .setText(commentSummary.getAllCreator() + "人评");
            viewAllCommentsText.setText("查看全部" + commentSummary.getAllCreator()
                    + "条评论");
           
            try{
                // Rounds the average to the nearest half star: "4.3" gives 8.6, rounded to 9,
                // halved to 4.5; "4.2" gives 8.4, then 8, then 4.0. A null or non-numeric average
                // throws, and the bar and label keep their previous values.
                float rating = Math.round(Float.parseFloat(commentSummary.getAverage()) * 2) / (float) 2;
                scoreBar.setRating(rating);
                scoreText.setText(""+rating);
            }catch(Exception e){
                
            }
            // With zero comments, the comment list is hidden and a full 5 rating replaces the
            // computed average.
            if(commentSummary.getAllCreator().equals("0")){
                commentsLayout.setVisibility(View.GONE);
                scoreBar.setRating(5);
                scoreText.setText("5");
                commentCountText.setText("0人评");
            }else{
                commentsLayout.setVisibility(View.VISIBLE);
            }
        }
        if(latestComment != null){
            // The commenter's phone is shown through CommonUtils.maskPhone, never as stored.
            phoneText.setText(CommonUtils.maskPhone(latestComment.getPhone()));
            String creatorDate = latestComment.getCreatorDate();
            // Drops everything from the last colon, such as the seconds of a time stamp; a value
            // without a colon is shown as is.
            if(!TextUtils.isEmpty(creatorDate)&&creatorDate.contains(":")){
                creatorDateText.setText(creatorDate.substring(0, creatorDate.lastIndexOf(":")));
            }else{
                creatorDateText.setText(creatorDate);
            }
            gradeContentText.setText(latestComment.getGradeContent());
            try{
                // A grade that cannot be parsed leaves the comment rating bar unchanged.
                appraiseRatingBar.setRating(Float.parseFloat(latestComment.getGrade()));
            }catch(Exception e){
                
            }
        }
    }

    /**
     * 点击查看更多进入门店评论界面
     */
    @OnClick(R.id.store_latest_comments_more_image)
    public void OnClickIntoComment(View v) {
        // Needs a store id, so nothing opens when the screen was started without one.
        if (!DensityUtils.isFastClick() && storeId != null) {
            Intent intentToComment = new Intent(StoresDetailsActivity.this,
                    CommentListActivity.class);
            intentToComment.putExtra("storeId", storeId);
            startActivityByIntent(intentToComment);
        }
    }

    /**
     * 点击查看全部评论进入门店评论界面
     */
    @OnClick(R.id.store_all_comment_layout)
    public void OnClickAllComments(View v) {
        if (!DensityUtils.isFastClick() && storeId != null) {
            Intent intentToComment = new Intent(StoresDetailsActivity.this,
                    CommentListActivity.class);
            intentToComment.putExtra("storeId", storeId);
            startActivityByIntent(intentToComment);
        }
    }

    /**
     * 点击返回键
     */
    @OnClick(R.id.back_layout)
    public void OnClickBack(View v) {
        if (!DensityUtils.isFastClick()) {
            this.onBackPressed();
        }
    }

    @OnClick(R.id.phone_call_iamge)
    public void OnClickCall(View v) {
        if (!DensityUtils.isFastClick()) {
            // Without a contact phone a toast is shown instead of the call dialog.
            if (storeDetails.getContactPhone() != null) {
                DateTimePickerDialog.showCallConfirm(
                        StoresDetailsActivity.this,
                        "拨打" + storeDetails.getContactPhone() + "吗？",
                        new String[] { "确定" },
                        new CallDialogListener(StoresDetailsActivity.this));
            } else {
                ToastUtils.showToast(StoresDetailsActivity.this, "没有联系方式", 1500);
            }
        }
    }

    private void loadStoreDetails(String sId) {
        DialogUtil.showProgress("正在查询.....", StoresDetailsActivity.this);
        Request<String> request = new Request<String>();
        request.setRequestType(4);
        request.setParser(new DetailRequestCallback(StoresDetailsActivity.this));
        // The parameter map is sent empty; the store id travels inside the encrypted path.
        HashMap<String, String> params = new HashMap<String, String>();
        String url = "/app/appStore/getBizStoreDetailAndComments_v1.do?storeId=" + sId;
        request.setUrl("http://rental.example:8080/zcy/"
                + CommonUtils.getInstance().encrypt(url));
        url = "http://rental.example:8080/zcy/"
                + CommonUtils.getInstance().encrypt(url);
        request.setParams(params);
        RequestExecutor requestExecutor = new RequestExecutor(this);
        requestExecutor.setCacheEnabled(false);
        requestExecutor.execute(request, new CommentsRequestCallback(this));
    }
}
