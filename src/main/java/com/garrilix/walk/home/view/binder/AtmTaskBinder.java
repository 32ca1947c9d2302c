/*
 * Binds an ATMTaskInfo list item to a card that loops a Lottie animation and opens DayAtmActivity
 * when tapped. onCreateViewHolder inflates the layout, and the holder's constructor wires the tap.
 * onBindViewHolder only starts the animation, and only once the item carries data; the item's
 * contents are not otherwise shown on the card. The holder's played flag lasts as long as the
 * holder, so a recycled holder keeps its running animation instead of loading it again.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.activity.DayAtmActivity;

import me.drakeet.multitype.ItemViewBinder;

public class AtmTaskBinder extends ItemViewBinder<ATMTaskInfo, AtmTaskBinder.AtmTaskViewHolder>{
    /**
     * Loads the animation from the "atmbanner" assets folder and json file, repeats it forever and
     * makes the view visible. It does nothing when played is already true or when the layout had
     * no animation_view. The flag is set before loading, so later binds of the same holder skip
     * this setup.
     */
    private void setupAnimation(AtmTaskViewHolder holder) {
        if (!holder.played) {
            if (holder.animationView == null) {
                return;
            }
            holder.played = true;
            holder.animationView.setImageAssetsFolder("atmbanner");
            holder.animationView.setAnimation("atmbanner.json");
            holder.animationView.setRepeatCount(LottieDrawable.INFINITE);
            holder.animationView.playAnimation();
            holder.animationView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected AtmTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AtmTaskViewHolder(inflater.inflate(R.layout.atm_item_task_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AtmTaskViewHolder holder, @NonNull ATMTaskInfo item) {
        // An item without data skips the animation entirely, so the card stays as it was inflated.
        if (item == null || item.getData() == null) {
            return;
        }
        if(holder != null){
            setupAnimation(holder);
        }
    }

    static class AtmTaskViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private LottieAnimationView animationView;
        /**
         * Set on first setup and never cleared, so each holder configures its animation at most
         * once.
         */
        private boolean played;
        AtmTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout atmLay = itemView.findViewById(R.id.atmLay);
            animationView = itemView.findViewById(R.id.animation_view);
            itemView.setOnClickListener(this);
        }

        private void startDayAtmActivity(Context context){
            context.startActivity(new Intent(context, DayAtmActivity.class));
        }

        @Override
        public void onClick(View v) {
            // Returns quietly when the view or its context is missing rather than trying to start
            // the activity.
            View itemView = this.itemView;
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            startDayAtmActivity(context);
        }

    }
}
