/*
 * Reuses MoRenAdapter unchanged for the most-studied list; only the list handed to the constructor
 * differs.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;

import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;

import java.util.List;

/**
 * 功能:全部课程-最多学习的课程列表 (rows as in MoRenAdapter)
 */
public class MoreStudyAdapter extends MoRenAdapter {

    public MoreStudyAdapter(Context context, List<KeChengLieBiaoEntity.DataBeanX.DataBean> data) {
        super(context, data);
    }
}
