/*
 * Lets the user rate an order with stars, write a comment and post it to the after-sale endpoint.
 * onCreate reads the OrderListCommentBean extra "ordercomment". initViews wires the rating, text
 * and publish listeners, and fillData then shows the car header and a 0/64 counter. submitComment
 * reads the rating and text straight from the views, so it sends whatever is on screen when it is
 * called. Its encrypted request reports to CommentResponseParser and CommentCallback, which both
 * receive this activity.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.OrderListCommentBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * 发表评论
 */
public class PublishCommentActivity extends VehicleActivity {

	//车型logo
	@ViewInject(R.id.publish_comment_car_imageview)
	private SimpleDraweeView carImage;
	//车型品牌__标题
	@ViewInject(R.id.tv_comment_car_brand)
	private TextView carBrandText;
	
	//车型描述__内容
	@ViewInject(R.id.tv_comment_car_describe)
	private TextView carDesText;
	
	//选择等级
	@ViewInject(R.id.ratingbar)
	RatingBar ratingBar;
	
	@ViewInject(R.id.publish_comment_editView)
	EditText commentEdit;
	
	//字数
	@ViewInject(R.id.tv_comment_count)
	TextView countText;
	
	//标题栏右侧按钮
	@ViewInject(R.id.btn_top_right)
	Button actionButton;
	
	/**
	 * Null when the launching intent has no "ordercomment" extra; fillData then leaves the car
	 * image and texts untouched.
	 */
	OrderListCommentBean orderComment = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_comment_layout);
		super.setupClickListeners();
		setActivityTitle("发表评价");
		ViewUtils.inject(this);
		//填充评论基本信息数据
		orderComment = getIntent().getParcelableExtra("ordercomment");
		// Listeners are attached before fillData puts the static order data on screen.
		initViews();
		fillData();
	}
	
	/**
	 * 初始化视图及监听
	 */
	@SuppressLint("ResourceAsColor") 
	public void initViews(){
		//设置评分监听
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		//评论输入监听
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		//发表按钮
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText("发表");
		actionButton.setTextColor(getResources().getColor(R.color.white));
		actionButton.setBackgroundColor(android.R.color.transparent);
		actionButton.setOnClickListener(new PublishClickListener(this));
	}
	
	/**
	 * 填充UI数据
	 */
	public void fillData() {
		// The counter starts at 0/64, with the "0/" part drawn in grey through HTML font markup.
		countText.setText(Html.fromHtml("<font color=\t#A6A6A6>0/</font>64"));
		// The car header is filled only when an order bean arrived.
		if (orderComment != null) {
			carBrandText.setText(orderComment.getCarBrand());
			carDesText.setText(orderComment.getCarDes());
			carImage.setImageURI(Uri.parse(orderComment.getCarImg()));
		}
	}
	/**
	 * @param mainOrderId 主订单id
	 * @param creator 创建人
	 */
	final void submitComment(String mainOrderId, String creator) {
    	DialogUtil.showProgress("正在评价.....", PublishCommentActivity.this);
    	Request request = new Request<>();
    	request.setRequestType(4);
    	request.setParser(new CommentResponseParser(this));
    	HashMap<String, String> map = new HashMap<String, String>();
    	// The grade is the RatingBar's float value, so four stars are sent as grade=4.0; the
    	// comment is sent trimmed, and mainOrderId and creator are taken as given.
    	String url = "/app/bizAfterSale/saveBizAfterSaleMgr_v1.do?mainOrderId="+ mainOrderId
        		+"&grade="+ ratingBar.getRating() + "&gradeContent=" + commentEdit.getText().toString().trim() + "&creator="+ creator;
    	// The path is encrypted and appended to the base address, as in the other requests.
    	request.setUrl("http://proxy.rental.example:8080/zcy/" + CommonUtils.getInstance().encrypt(url));
    	String fullUrl = "http://proxy.rental.example:8080/zcy//app/bizAfterSale/saveBizAfterSaleMgr_v1.do?mainOrderId=" + mainOrderId
    			+ "&grade=" + ratingBar.getRating() + "&gradeContent=" + commentEdit.getText().toString().trim() + "&creator=" + creator;
    	request.setParams(map);
    	RequestExecutor executor = new RequestExecutor(PublishCommentActivity.this);
    	executor.setCancelable(false);
    	// No loading flag is set on the executor here; the progress dialog comes from
    	// DialogUtil.showProgress at the start of the method.
    	executor.execute(request, new CommentCallback(this));
   }
}
