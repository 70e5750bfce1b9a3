/*
 * Lets the user pick a rental store for a city. The city comes from the city_id or city_name
 * intent extra. One request fetches areas with their stores into areas and the flat allShops list,
 * and the first area's stores are shown beside the area list. Picking an area or searching by name
 * clears and refills, in place, the list objects handed to the adapters, then notifies the
 * matching adapter. atRootLevel records whether the search view is up, so the title-bar back
 * button and the hardware back key either restore the area view or finish the activity.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dh.pandacar.R;
import com.dh.pandacar.adapter.AreaAdapter;
import com.dh.pandacar.adapter.ShopAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.AreaBean;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.framework.net.fgview.OnFgSuccListener;
import com.dh.pandacar.framework.net.fgview.OnResultErrorListener;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.framework.net.fgview.Result;
import com.dh.pandacar.view.CustomEdittext;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/*选择门店*/
public class ChooseShopActivity extends VehicleActivity implements View.OnClickListener {

	/**
	 * These views are bound by ViewUtils.inject in onCreate and stay null until then.
	 */
	@ViewInject(R.id.empty_store)
	LinearLayout emptyLayout;
	@ViewInject(R.id.title_bar_back)
	private RelativeLayout backLayout;
	@ViewInject(R.id.openFileButton)
	private TextView searchButton;
	@ViewInject(R.id.menudialog_numbertext)
	private CustomEdittext searchEditText;
	@ViewInject(R.id.listview_left)
	private ListView areaListView;
	@ViewInject(R.id.department_tip)
	TextView tipText;
	@ViewInject(R.id.store_lv)
	ListView shopListView;
	@ViewInject(R.id.search_layout)
	RelativeLayout areaPanel;
	@ViewInject(R.id.search_lv)
	private LinearLayout searchPanel;
	@ViewInject(R.id.search_menulist)
	private ListView searchListView;
	@ViewInject(R.id.title_bar_title)
	private TextView titleView;

	AreaAdapter areaAdapter;
	ShopAdapter shopAdapter, searchAdapter;
	/**
	 * Becomes false once a search opens the search view, and is set back to true when back returns
	 * to the area view.
	 */
	private Boolean atRootLevel = true;

	/**
	 * areas keeps server order, so index 0 is the area selected by default.
	 */
	List<AreaBean> areas = new ArrayList<AreaBean>();
	List<ShopBean> shopsInArea = new ArrayList<ShopBean>();
	/**
	 * Holds every store of every area, each tagged with its area id; both the area filter and the
	 * name search read from it.
	 */
	List<ShopBean> allShops = new ArrayList<ShopBean>();
	
	private List<ShopBean> searchResults = new ArrayList<ShopBean>();
	private final String shortRentType = "SHORT_RENT";
	private final String specialOfferType = "SPECIAL_OFFER";
	/**
	 * These start empty, but initViews overwrites them with getStringExtra, which yields null for
	 * an absent extra.
	 */
	private String cityId = "", cityName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it when the soft keyboard opens for the search
		// field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_choosing_shops);
		super.setupClickListeners();
		this.setActivityTitle(getResources().getString(R.string.choosing_shops));
		// Injection must run before initViews, which dereferences the injected views.
		ViewUtils.inject(this);
		initViews();
		// areas is empty on a freshly created instance, so the store request is made once per
		// creation.
		if(areas.size()<=0){
			loadShops();
		}
	}

	private void initViews() {
		cityId = getIntent().getStringExtra("city_id");
		cityName= getIntent().getStringExtra("city_name");
		titleView.setText(getResources().getString(R.string.choosing_departments));
		backLayout.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		areaAdapter = new AreaAdapter(ChooseShopActivity.this, areas);
		areaListView.setAdapter(areaAdapter);
		// Highlights the first area before any data arrives, matching the default selection
		// applied after loading.
		areaAdapter.setSelectedIndex(0);
		areaListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				areaAdapter.setSelectedIndex(position);
				// getShopsByArea refills shopsInArea itself, so its return value is not needed
				// before notifying the adapter.
				getShopsByArea(areas.get(position).getAreaId());
				shopAdapter.notifyDataSetChanged();
				if(shopsInArea.size()>0){
					tipText.setVisibility(View.VISIBLE);
					shopListView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
				}else{
					tipText.setVisibility(View.GONE);
					shopListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		shopAdapter = new ShopAdapter(this,shopsInArea);
		shopListView.setAdapter(shopAdapter);
		shopListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				new ShopListClickListener(ChooseShopActivity.this).onItemClick(parent, view, position, id);
			}
		});
		
		searchAdapter = new ShopAdapter(ChooseShopActivity.this, searchResults);
		searchListView.setAdapter(searchAdapter);
		searchListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				new ShopSubClickListener(ChooseShopActivity.this).onItemClick(parent, view, position, id);
			}
		});
		
		searchEditText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action is consumed; returning false for other actions
				// leaves them to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					performSearch();
					return true;

				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back: //返回上一页面
			// At the root, back leaves the screen; after a search it restores the area view
			// instead.
			if(atRootLevel){
				finish();
			}else{
			searchPanel.setVisibility(View.GONE);
			areaPanel.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(areas != null && areas.size() > 0 ? View.GONE : View.VISIBLE);
			if (shopsInArea != null && shopsInArea.size() > 0)
				shopListView.setVisibility(View.VISIBLE);
			else
				shopListView.setVisibility(View.GONE);
			atRootLevel = true;
			}
			break;
		case R.id.openFileButton: //搜索键监听
			performSearch();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// A repeat count of 0 limits this to the first event of a held back key; every other key
		// goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if(atRootLevel){
				finish();
			}else{
			searchPanel.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			if(areas!= null&& areas.size() > 0)
			areaPanel.setVisibility(View.VISIBLE);
			else
				emptyLayout.setVisibility(View.VISIBLE);
			atRootLevel = true;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * 加载门店数据
	 */
	private void loadShops() {
		// The progress dialog is closed by the success callback, the error listener or onDestroy,
		// whichever runs first.
		DialogUtil.showProgress("正在请求，请稍后...", ChooseShopActivity.this);
		String url = "";
		Request request = new Request();
		request.setRequestType(4);
		request.setOnFgSuccListener(new OnFgSuccListener() {
			@Override
			public void onFgSucc(String response) {
				DialogUtil.dismissProgress();
				try {
					JSONObject res = new JSONObject(response);
					// Only status 1 fills the lists; any other status just leaves the dialog
					// closed and the lists empty.
					int status = res.optInt("status");
					switch (status) {
					case 1:
						JSONObject dataObject = res.optJSONObject("data");
						JSONArray data = dataObject == null ? null : dataObject.optJSONArray("results");
						// A missing data object or results array ends handling with nothing added.
						if (data == null)
							return;
						for (int i = 0; i < data.length(); i++) {
							JSONObject area = data.getJSONObject(i);
							AreaBean ab = new AreaBean();
							ab.setAreaName(area.optString("areaName"));
							ab.setAreaId(area.optString("areaId"));
							// An area is listed even when it has no stores array, and then shows
							// the empty layout when selected.
							areas.add(ab);
							JSONArray storeArray = area.optJSONArray("stores");
							if (storeArray == null)
								continue;
							for (int j = 0; j < storeArray.length(); j++) {
								JSONObject store = storeArray.getJSONObject(j);
								ShopBean sb = new ShopBean();
								// Each store copies its parent area's name and id, which is what
								// getShopsByArea matches on.
								sb.setAreaName(area.optString("areaName"));
								sb.setAreaId(area.optString("areaId"));
								sb.setId(store.optString("storeId"));
								sb.setStoreName(store.optString("storeName"));
								sb.setAddr(store.optString("address"));
								sb.setReturnAnytime(store.optString("returnAnytime"));
								allShops.add(sb);
							}
						}
						areaAdapter.notifyDataSetChanged();
						if (areas.size() <= 0)
							return;
						// 默认第一个区域选中
						shopsInArea = getShopsByArea(areas.get(0).getAreaId());
						shopAdapter.notifyDataSetChanged();
						if(shopsInArea.size()>0){
							tipText.setVisibility(View.VISIBLE);
							shopListView.setVisibility(View.VISIBLE);
							emptyLayout.setVisibility(View.GONE);
						}else{
							tipText.setVisibility(View.GONE);
							shopListView.setVisibility(View.GONE);
							emptyLayout.setVisibility(View.VISIBLE);
						}
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		// A non-empty cityId selects the query by id; otherwise the query is by cityName.
		if(hasCityId(cityId,cityName)){
			url = "/app/appStore/getAppStoreAndArea_v1.do?cityId="+cityId;
			try {
				// The relative path is passed through CommonUtils encrypt and appended to the base
				// URL; if encrypt throws, setUrl is skipped.
				url = "http://proxy.example:8080/zcy/"+ CommonUtils.getInstance().encrypt(url);
				request.setUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			url = "/app/appStore/getAppStoreAndArea_v1.do?cityName="+cityName;
			try {
				url = "http://proxy.example:8080/zcy/"+ CommonUtils.getInstance().encrypt(url);
				request.setUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		RequestExecutor executor = new RequestExecutor(ChooseShopActivity.this);
		// The executor's own loading indicator is turned off because DialogUtil already shows one.
		executor.setShowLoading(false);
		executor.setCancelable(true);
		executor.execute(request, new OnResultErrorListener() {
			@Override
			public void onResultErr(Result result) {
				DialogUtil.dismissProgress();
			}
		});
	}
	
	/*
	 * @return 某区域下的门店数据集合
	 */
	List<ShopBean> getShopsByArea(String areaId) {
		// The shared list is cleared first, so an unknown or null-matching id leaves it empty
		// rather than stale.
		shopsInArea.clear();
		if (allShops.size() > 0) {
			for (ShopBean s : allShops) {
				if (areaId.equals(s.getAreaId())) {
					shopsInArea.add(s);
				}
			}
		}
		return shopsInArea;
	}
	
	private List<ShopBean> searchShopsByName(String name) {
		searchResults.clear();
		if (allShops.size() > 0) {
			for (ShopBean s : allShops) {
				// The match is a case-sensitive substring test: "Airport" matches "North Airport
				// Store" but not "north airport store".
				if (s.getStoreName().indexOf(name)>=0) {
					searchResults.add(s);
				}
			}
		}
		return searchResults;
	}
	
	final void performSearch() {
		// Surrounding spaces are trimmed, so input made only of spaces counts as empty and just
		// shows a toast.
		String s = searchEditText.getText().toString().trim();
		if (!s.isEmpty()) {
			// When CommonUtils flags the text, the field is cleared and a toast shown without
			// changing views.
			boolean hasInvalidChar = CommonUtils.getInstance().containsInvalidChar(s);
			if(hasInvalidChar){
				searchEditText.setText("");
				ToastUtils.showToast(ChooseShopActivity.this, "门店名称不可以输入表情符号！请输入正确的门店名称！!", 1000);
				return;
			}
			atRootLevel = false;
			areaPanel.setVisibility(View.GONE);
			searchPanel.setVisibility(View.VISIBLE);
			// searchShopsByName returns the same searchResults list it refills, so the search
			// adapter's list stays in place.
			searchResults = searchShopsByName(s);
			if (searchResults != null && searchResults.size() > 0) {
				searchAdapter.notifyDataSetChanged();
				searchPanel.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			}else{
				// With no matches the empty layout replaces the search view, while atRootLevel
				// stays false so back still restores the area view.
				searchPanel.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}else{
			ToastUtils.showToast(ChooseShopActivity.this, "请输入您想要搜索的门店!", 1000);
		}
	}
	
	private boolean hasCityId(String cityId,String cityName){
		// Only cityId decides the result; cityName is not consulted.
		if(TextUtils.isEmpty(cityId)){
			return false;
		}else{
			return true;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing here keeps the progress dialog from outliving the activity while the request
		// is still pending.
		DialogUtil.dismissProgress();
		super.onDestroy();
	}

}
