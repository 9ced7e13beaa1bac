/*
 * Title bar that inflates a fixed child layout, reads its appearance from styleable attributes in
 * the constructor and applies them in onFinishInflate. The constructor only stores the values; the
 * views change once inflation finishes, so setters called later override the attribute values.
 * Clicks on the left container, the right image and the right text go to listener objects
 * constructed with this bar. A zero resource id, a zero color or a null or empty string means the
 * view stays as inflated.
 */
package com.torlelix.thunderfire.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlelix.thunderfire.R;

import app.web.TitleBarBackClickListener;
import app.web.TitleBarRightTextClickListener;
import app.web.TitleBarRightImageClickListener;
import app.web.TitleBarClickListener;

public class TitleBar extends LinearLayout {

    public TextView titleView;
    public  ImageView leftImage;
    public  ImageView rightImage;
    public  TextView rightText;
    public  View divider;
    public TitleBarClickListener clickListener =null;
    public boolean backEnabled = true;
    public  RelativeLayout titleBarLayout;
    public int leftImageRes;
    public int rightImageRes;
    public int backgroundRes;
    public String title;
    public String rightTextString;
    public boolean leftVisible;

    public int rightTextColor;
    public int titleTextColor;
    public LinearLayout leftContainer;
    public final Context context;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates into this LinearLayout itself, so the findViewById calls below can find the
        // child views.
        View.inflate(context, R.layout.ui_title_bar, this);
        leftContainer = (LinearLayout) findViewById(R.id.left_container);
        titleView = (TextView) findViewById(R.id.title_text);
        // Selection is what lets a marquee-ellipsized TextView scroll.
        titleView.setSelected(true);
        rightImage = (ImageView) findViewById(R.id.common_actionbar_right_img);
        rightText = (TextView) findViewById(R.id.common_actionbar_right_text);
        LinearLayout layout = (LinearLayout) findViewById(2131231003);
        titleBarLayout= (RelativeLayout) findViewById(R.id.title_bar_layout);
        leftImage=findViewById(R.id.common_actionbar_left_img);
        divider=findViewById(R.id.title_bar_split);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Attribute indexes: 0 background, 1 left image, 2 right image, 3 right text color, 4
        // right text, 5 left visible, 6 title, 7 title color.
        leftImageRes = ta.getResourceId(1, 0);
        rightImageRes = ta.getResourceId(2, 0);
        title = ta.getString(6);
        leftVisible = ta.getBoolean(5, true);
        rightTextString = ta.getString(4);
        backgroundRes = ta.getResourceId(0, 0);
        // The default of 0 also means "not set", so an attribute color that is exactly 0 is
        // ignored later.
        rightTextColor = ta.getColor(3, 0);
        titleTextColor = ta.getColor(7, 0);

        ta.recycle();
    }
    public TextView getTitleView() {
        return titleView;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // INVISIBLE rather than GONE, so the hidden container still takes up its space.
        leftContainer.setVisibility(leftVisible?VISIBLE:INVISIBLE);
        leftContainer.setOnClickListener(new TitleBarBackClickListener(this));
        // The right image is shown only when an attribute supplied one.
        if (rightImageRes!=0){
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(rightImageRes);
            rightImage.setOnClickListener(new TitleBarRightImageClickListener(this));
        }
        if (title!=null){
            titleView.setText(title);
        }

        if (rightTextString!=null&&!TextUtils.isEmpty(rightTextString)){
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightTextString);
        }

        if (backgroundRes!=0){
           // backgroundRes is resolved as a color resource and applied to both the bar and the
           // divider, so the divider takes the bar's color.
           titleBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(),backgroundRes));
           divider.setBackgroundColor(ContextCompat.getColor(getContext(),backgroundRes));
        }

        if (leftImageRes!=0){
            leftImage.setImageResource(leftImageRes);
        }

        if (rightTextColor!=0){
            rightText.setTextColor(rightTextColor);
        }

        if (titleTextColor!=0){
            titleView.setTextColor(titleTextColor);
        }

        // Click listeners on the left container and right text are set on every inflate, but the
        // right image gets one only when a resource was given.
        if (rightText!=null){
            rightText.setOnClickListener(new TitleBarRightTextClickListener(this));
        }

    }

    /**
     * Unlike the attribute path, this sets the background rather than the image source.
     */
    public  void setImgLeft(int res){
        if (res!=0) {
            leftImage.setBackgroundResource(res);
        }
    }

    public void setImgRight(int res){
        if (res!=0) {
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(res);
        }
    }

    public void setRightTextColor(int color){
        if (color!=0) {
            rightText.setTextColor(color);
        }
    }

    /**
     * Null or empty text keeps the current text; it neither clears the text nor changes
     * visibility.
     */
    public void setTextRight(String text){
        if (text!=null&&!TextUtils.isEmpty(text)){
            rightText.setText(text);
        }
    }

    public void setTitleText(String text){
        if (text!=null&&!TextUtils.isEmpty(text)){
            titleView.setText(text);
        }
    }

    /**
     * Only stored; nothing in this class reads clickListener or backEnabled.
     */
    public void setTitleBarClickInterface(TitleBarClickListener clickListener){
        this.clickListener =clickListener;
    }

    public void setmBackAble(boolean mBackAble) {
        this.backEnabled = mBackAble;
    }
}
