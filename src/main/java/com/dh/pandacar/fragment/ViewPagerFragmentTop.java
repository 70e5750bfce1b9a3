/*
 * Builds a horizontal row of menu tiles from the MenuVo list passed to the constructor, each tile
 * a quarter of the screen width. For each menu, onCreateView inflates a tile and loads the same
 * picture URL into two ImageViews through ImageLoaderHelper and into a SimpleDraweeView. It then
 * sets the title and subtitle and attaches an EmptyClickListener. A null or empty list yields an
 * empty row.
 */
package com.dh.pandacar.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.ImageLoaderHelper;
import com.dh.pandacar.entity.MenuVo;
import com.dh.pandacar.framework.util.DisplayUtils;
import com.dh.pandacar.framework.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ViewPagerFragmentTop extends Fragment{

    private Context context;
    private ArrayList<MenuVo> menus;

    /**
     * The annotation silences the lint check for fragments without a public no-argument
     * constructor, which the framework uses when it re-creates fragments; menus and context are
     * supplied only here.
     */
    @SuppressLint("ValidFragment")
    public ViewPagerFragmentTop(Context context,ArrayList<MenuVo> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_top_menu, container,false);
    	
    	// Treats a null list as zero items, so no tiles are added.
    	int menuCount = menus != null ? menus.size() : 0;
     	if(menus!=null && menuCount>0){
    		for(int i=0;i<menuCount;i++){
    			MenuVo item = menus.get(i);
    			// Inflated without a parent; its layout params are set explicitly below before it
    			// is added.
    			View menuView = inflater.inflate(R.layout.listitem_menu_top, null);

    			this.loadImage((ImageView)menuView.findViewById(R.id.iv_image_long), R.drawable.cms_default_small, item.getPictureLocation());
    			this.loadImage((ImageView)menuView.findViewById(R.id.iv_image), R.drawable.cms_default_small, item.getPictureLocation());
                SimpleDraweeView draweeView = (SimpleDraweeView) menuView.findViewById(R.id.item_menu_icon);
                // A null picture location passes a null URI to the drawee instead of parsing it.
                draweeView.setImageURI(item.getPictureLocation() == null ? null : Uri.parse(item.getPictureLocation()));

                ((TextView)menuView.findViewById(R.id.tv_title)).setText(item.getMenuName());
    			((TextView)menuView.findViewById(R.id.tv_subtitle)).setText(item.getSubtitle());
    			
    			menuView.setOnClickListener(new EmptyClickListener(this));
    			
    			// each menu item takes a quarter of the screen width
    			menuView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(context)/4, LinearLayout.LayoutParams.MATCH_PARENT));
    			// Tile width is screen width divided by 4 using integer division, e.g. 1080 px
    			// gives 270 px per tile; more than four tiles extend past the screen width.
    			rootView.addView(menuView);
    		}

    	}

        return rootView;
    }
    

    /**
     * A null or empty URL sets the default drawable directly; otherwise ImageLoaderHelper loads
     * the URL, with the default passed along as its fallback.
     */
    private void loadImage(ImageView imgView,int defaultImgRes,String url){
		
		if(!StringUtils.isEmpty(url)){
			ImageLoaderHelper.getInstance().displayImage(url, imgView, defaultImgRes);
		}else{
			imgView.setImageResource(defaultImgRes);
		}
	}


}
