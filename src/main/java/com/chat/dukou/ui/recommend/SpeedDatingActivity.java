/*
 * Shows a title and a full-width image chosen by the entry source, and opens a KefuChatActivity
 * chat when the main_bottom view is tapped. start() packs the entry source and the other user's id
 * into the intent. initData reads both extras in onCreate and builds the image URL from the
 * configured storage domain. The tap handler forwards otherUid unchanged to the chat.
 */
package com.chat.dukou.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.message.KefuChatActivity;
import com.chat.dukou.ui.recommend.viewmodel.SpeedDatingViewModel;

import app.databinding2.ImageTextBaseBinding;
import app.util.DensityUtil;
import app.util.image.ImageLoader;

public class SpeedDatingActivity extends BaseActivity<ImageTextBaseBinding, SpeedDatingViewModel> {
    /**
     * 0 selects the speed-match title and image and any other value selects the help variant; it
     * is 0 when the extra is absent.
     */
    public int entrySource;
    /**
     * Null when the extra is absent, and passed to the chat as it stands.
     */
    public String otherUid;

    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void start(Context context,int entrySource,String otherUid){
        Intent intent = new Intent(context,SpeedDatingActivity.class);
        intent.putExtra("entrySource",entrySource);
        intent.putExtra("otherUid",otherUid);
        context.startActivity(intent);
    }


    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_dating;
    }

    @Override
    public Class<SpeedDatingViewModel> getViewModelClass() {
        return SpeedDatingViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public final void initData() {
        entrySource = getIntent().getIntExtra("entrySource",0);
        otherUid = getIntent().getStringExtra("otherUid");
        // The image URL is the config storage domain plus a fixed file name, so config info and
        // user_storage must already be loaded; the image is scaled to fit the width using the
        // screen density.
        if(entrySource==0){
            setTitleText("速配");
            ImageLoader.loadImageFitWidth(appHelper.getConfigInfo().getUser_storage().getValue().getDomain()+"speed_match.jpeg",binding.iconImage ,DensityUtil.getDensity(this));

        }else{
            setTitleText("帮我约TA");
            ImageLoader.loadImageFitWidth(appHelper.getConfigInfo().getUser_storage().getValue().getDomain()+"help_me.jpeg",binding.iconImage ,DensityUtil.getDensity(this));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
       switch (v.getId()){
           case R.id.main_bottom:
               // Only main_bottom is handled; the chat opens with a fixed id string plus the
               // profile id this screen received.
               KefuChatActivity.startKefuChat(this,"loveferry_kefu002",otherUid);
               break;
       }
    }
}
