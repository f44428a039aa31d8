/*
 * Shows the evaluation rows in a RecyclerView, one inflated item per EvaluationCommonInfo, each
 * with a title and a state image. Every bind sets the image from the row's state: the loading
 * image turned by a looping rotation animator, the complete image held still, or no image at all.
 * Holders are recycled, so each holder keeps its own animator, and every bind either keeps, starts
 * or cancels it.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.R;
import java.util.ArrayList;
import java.util.List;

import app.signal2.RotationAnimator;
import app.signal2.ViewUtils;
import app.wifi.evaluation.model.EvaluationCommonInfo;
import app.wifi.evaluation.model.EvaluationState;

public final class EvaluationCommonAdapter extends RecyclerView.Adapter<EvaluationCommonAdapter.NormalViewHolder> {
    private final List<EvaluationCommonInfo> mDataList;
    private final LayoutInflater mLayoutInflater;

    public EvaluationCommonAdapter(Context cxt) {
        super();
        this.mLayoutInflater = LayoutInflater.from(cxt);
        this.mDataList = new ArrayList<>();
    }

    /**
     * Copies the items into the adapter's own list and rebinds every row, so later changes to the
     * caller's list appear only after the next call.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    @MainThread
    public final void setDataList(List<EvaluationCommonInfo> dataList) {
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    @Override
    public EvaluationCommonAdapter.NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mLayoutInflater.inflate(R.layout.fre_item_internet_information_layout, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, int position) {
        // Returns without binding for positions beyond the current list, instead of throwing.
        if (position >= this.getItemCount()) {
            return;
        }

        EvaluationCommonInfo info = this.mDataList.get(position);
        holder.onBindDataToView(info);
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    public static final class NormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * This holder's rotation; it is null whenever the last bound row was not LOADING.
         */
        private Animator mAnimator;
        private final ImageView mStateImg;
        private final TextView mTitleTxt;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.mStateImg = (ImageView) itemView.findViewById(R.id.iv_state);
            this.mTitleTxt = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public final void onBindDataToView(EvaluationCommonInfo info) {
            this.mTitleTxt.setText(info.getTitle());
            // Shown first because a recycled holder may have been hidden by a NORMAL row.
            ViewUtils.show(this.mStateImg);
            if (info.getState() == EvaluationState.LOADING) {
                this.mStateImg.setImageResource(R.drawable.ic_evaluation_loading);
                // Starts a rotation only when none has been started. Rebinding a LOADING row on
                // each step therefore keeps the current rotation instead of restarting it.
                if (this.mAnimator == null || this.mAnimator != null && !this.mAnimator.isStarted()) {
                    Animator animator = this.mAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }

                    this.mAnimator = RotationAnimator.INSTANCE.createLoopingRotation(this.mStateImg, 500);
                    animator = this.mAnimator;
                    if (animator != null) {
                        animator.start();
                    }
                }
            } else {
                if (info.getState() == EvaluationState.COMPLETE) {
                    // Clears the angle the rotation left behind so the complete image is drawn
                    // unrotated.
                    this.mStateImg.setRotation(0.0F);
                    this.mStateImg.setImageResource(R.drawable.ic_evaluation_complete);
                } else {
                    ViewUtils.hide(this.mStateImg);
                }

                // Any state other than LOADING stops and drops the animator, so a recycled holder
                // does not keep rotating.
                Animator animator = this.mAnimator;
                if (animator != null) {
                    animator.cancel();
                }

                this.mAnimator = null;
            }

        }
    }
}
