/*
 * Exposes ad loading and showing to Unity game objects. InitSDK configures the shared TTAdManager
 * on the main thread. load and show then post runnables to the same main-thread Handler, create an
 * IAdWorker per game object name through AdWorkerFactory, and pass each worker's IAdListener
 * events back to that object through callUnity. mHandler is created by InitSDK and runs posts in
 * order, so InitSDK must be called first, and its configuration runs before any worker constructor
 * reads ttAdManager. adWorkers and adLayouts are keyed by game object name, so a later load for
 * the same name replaces both entries.
 */
package com.braravo.pangolinad;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ADForUnity extends UnityActivity {

    private String Tag="Pangolinad:"+ADForUnity.class.getSimpleName()+":" ;

    /**
     * Null until InitSDK creates it on the main looper.
     */
    public static Handler mHandler;
    /**
     * Set only inside InitSDK's posted runnable and read by every worker constructor.
     */
    public static TTAdManager ttAdManager;
    /**
     * Maps game object name to its IAdWorker. It is written only when AdWorkerFactory returns
     * without throwing, and show reads it.
     */
    Map adWorkers=new HashMap();
    /**
     * Each game object name's current container.
     */
    Map adLayouts=new HashMap();
    @TargetApi(Build.VERSION_CODES.M)
    public void InitSDK(String appInfo)
    {
        mHandler = new Handler(Looper.getMainLooper());
        try {
            JSONObject json=new JSONObject(appInfo);
           String appid= json.optString("appId");
            Log.d("", "InitSDK: "+appInfo);
            Runnable runnable=new Runnable() {
                @Override
                public void run() {
                    // The app id and manager are set on the main thread, so workers see them only
                    // after this runnable has run.
                    Constants.APPID=appid;
                    ttAdManager= TTAdManagerFactory.getInstance(ADForUnity.this.getActivity());
                    ttAdManager.setAppId(appid)
                            .isUseTextureView(true)
                            .setName("APP测试媒体")
                            .setAllowShowNotifiFromSDK(false)
                            .setDirectDownloadNetworkType(
                                    TTAdConstant.NETWORK_STATE_WIFI,
                                    TTAdConstant.NETWORK_STATE_3G);
                }
            };
            mHandler.post(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs at once on the calling thread, not inside the posted runnable.
            checkAndRequestPermission();
        }
    }

    /**
     * 动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only permissions not yet granted are requested, so an empty list means no request. 1024
        // is the request code passed back to the activity's permission result callback.
        List<String> lackedPermission = new ArrayList<>();
        Context context=getActivity();
        if (!(context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() != 0) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
           getActivity().requestPermissions(requestPermissions, 1024);
        }
    }
public boolean CheckSDKStatus(){
    return true;
}
//创建广告容器并加载
    public void load(final int adType, final String positionId, final String gameObjectName, final int width, final int height)
    {
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                // adType is an ordinal into AdType.values(), so 2 picks Insert and 5 picks Banner.
                // A value outside 0..6 throws inside the runnable.
                IAdWorker worker=CreateADWorker(width,height,AdType.values()[adType],gameObjectName);
                // Insert and Video fetch now so show can present them later. Other types report
                // onAdLoaded at once and do their real load when show is called.
                if( AdType.values()[adType] == AdType.Insert ||  AdType.values()[adType] == AdType.Video )//插屏和视频 加载即调用
                {
                    try {
                        worker.load(positionId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {//其余的不需要调用加载，即可加载完成
                    callUnity(gameObjectName,"onAdLoaded","");
                }
            }
        };
        mHandler.post(runnable);
    }
//    唤起展示
    public void show(final int adType, final String positionId, final String gameObjectName, final int width, final int height)
    {
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                try {
                    IAdWorker worker= (IAdWorker) adWorkers.get(gameObjectName);
                    if( AdType.values()[adType] == AdType.Insert ||  AdType.values()[adType] == AdType.Video) {
                        // A banner is displayed by its load, whose callback adds the view. An
                        // unknown name gives a null worker, and its NullPointerException is caught
                        // below.
                        worker.show();
                    }
                    else{
                        worker.load(positionId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mHandler.post(runnable);
    }

    //创建广告处理
    IAdWorker CreateADWorker(int width,int height,final AdType adType, final  String gameObjectName )
    {
        FrameLayout layout=CreateLayout(width,height) ;
        // A second load under the same name removes the earlier container from the activity.
        View oldLayout=(View) adLayouts.put(gameObjectName,layout);
        // put returns the previous container, which is then detached from its parent. The first
        // load for a name gets null and skips this.
        if(oldLayout!=null) ((ViewGroup) oldLayout.getParent()).removeView(oldLayout);
        IAdWorker iAdWorker=null;
        try {
             iAdWorker= AdWorkerFactory.getAdWorker(getActivity(),layout, new IAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(Tag, "onAdShow: " );
                    // Events are renamed for Unity: onAdShow becomes onAdPresent, and onAdClosed
                    // becomes onAdDismissed.
                    callUnity(gameObjectName,"onAdPresent","");
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.d(Tag, "onAdFailed: " );
                    callUnity(gameObjectName,"onAdFailed",msg);
                }

                @Override
                public void onAdReady() {
                    Log.d(Tag, "onAdReady: " );
                    //视屏和插屏也展示时调用即可，其余的在加载的时候调用，这里不调用
                    if( adType == AdType.Insert ||  adType == AdType.Video) {
                        callUnity(gameObjectName, "onAdLoaded", "");
                    }
                }

                @Override
                public void onAdClick() {
                    Log.d(Tag, "onAdClick: " );
                    callUnity(gameObjectName,"onAdClick","");
                }

                @Override
                public void onAdClosed() {
                    Log.d(Tag, "onAdClosed: " );
                    callUnity(gameObjectName,"onAdDismissed","");
                }

                @Override
                public void onAdPatchReward(boolean rewardVerify) {
                    Log.d(Tag, "onAdPatchReward: "+rewardVerify );
                   // The reward flag reaches Unity as the string "true" or "false".
                   String result=new Boolean(rewardVerify).toString();
                    Log.d(Tag, "onAdPatchReward result: "+result );
                    callUnity(gameObjectName,"onAdPatchReward",result);
                }

                @Override
                public void onAdComplete() {
                    Log.d(Tag, "onAdComplete: " );
                    callUnity(gameObjectName,"onAdComplete","");
                }
            },adType);
            adWorkers.put(gameObjectName,iAdWorker);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the new container stays attached but hidden, adWorkers keeps its old
            // entry, and null is returned.
            layout.setVisibility(View.GONE);
        }
        return iAdWorker;
    }

//    创建广告容器
    FrameLayout CreateLayout(int width,int height)
    {
        FrameLayout layout=new FrameLayout(getActivity());
        // Sizes are in pixels or LayoutParams constants such as MATCH_PARENT. The container is
        // centred at the bottom.
        FrameLayout.LayoutParams frameLayout=new FrameLayout.LayoutParams(width,height);
        frameLayout.gravity= Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        // addContentView places the container over the activity's existing content without
        // replacing it.
        getActivity().addContentView(layout,frameLayout);
        return layout;
    }

}
