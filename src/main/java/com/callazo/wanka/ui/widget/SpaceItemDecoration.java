/*
 * Adds a 20-pixel gap above the item at adapter position 0 and no spacing around any other item in
 * a RecyclerView.
 */
package com.callazo.wanka.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration  extends RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.set(0,20,0,0);
        }else{
            outRect.set(0,0,0,0);
        }
    }
}
