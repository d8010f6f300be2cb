/*
 * Reuses MoRenAdapter unchanged for the newest-listed courses; only the list handed to the
 * constructor differs.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;

import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;

import java.util.List;

/**
 * 功能:全部课程-最新上架的课程列表 (rows as in MoRenAdapter)
 */
public class ZuiXinShangJiaAdapter extends MoRenAdapter {

    public ZuiXinShangJiaAdapter(Context context, List<KeChengLieBiaoEntity.DataBeanX.DataBean> data) {
        super(context, data);
    }
}
