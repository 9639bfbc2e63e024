package com.braravo.pangolinad;

import android.view.View;

/**
 * 广告行为执行者，通过下面的接口来进行相关操作
 */

public interface IAdWorker {
    /*
    加载并展示一条广告
     */
    void loadAndShow(final String posId) throws Exception;

    /*
    加载一条广告，加载完成后会通过onAdReady()回调通知
     */
    void load(final String posId) throws Exception;

/*
展示已准备好的广告*/
    void show() throws Exception;

/*
回收广告资源
     */
    void recycle() throws Exception;

    /*
        广告是否已准备好
     */
    boolean isReady() throws Exception;
    /*

    按类型加载广告
     */
    void load(final String posId, final int adtType) throws Exception;

    /*

        展示广告
     */
    void show(final int adtType) throws Exception;

    /*

        更新信息流广告
     */
    View updateAdView(View convertView, int adtType) throws Exception;

}
