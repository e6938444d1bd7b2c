package com.valrorio.winjigostudentmoe.presention.ui.custom.recorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Records a voice note while it is held. TODO issue 8
 */
public class RecorderView extends AppCompatImageButton {
    public RecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
