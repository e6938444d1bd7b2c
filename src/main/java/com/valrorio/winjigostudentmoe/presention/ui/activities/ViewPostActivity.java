package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.valrorio.winjigostudentmoe.presention.ui.custom.recorder.RecorderView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A post's comments. TODO issue 8
 */
public class ViewPostActivity extends BaseActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeContainerSpaces;
    EditText commentEdittext;
    CoordinatorLayout commentsContainer;
    CircleImageView imageViewProfile;
    TextView textViewEmptySpaces;
    ConstraintLayout writeCommentLayout;
    Button btnToogle;
    AppCompatSeekBar seekBar;
    Button btnClear;
    MaterialCardView mediaController;
    ImageButton btnComment;
    ImageButton btnClearEdition;
    RecorderView actionRecord;
    TextView textViewDuration;

    void onViewClicked(View view) {
        // TODO issue 8
    }
}
