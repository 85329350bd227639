/*
 * Bottom popup with one text field and a send button, used by BaseCommentDialog to take a new
 * comment. On send, non-empty text goes to the CommentListener, and then the field is cleared and
 * the popup closes. The popup also closes when the soft keyboard is hidden while it is showing.
 */
package com.veldavio.beautiful.module.video.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.video.util.KeyboardStateListener;

public class InputCommentDialog extends BottomPopupView {
    private static final String TAG = "InputCommentDialog";
    @BindView(R.id.btnComment)
    Button btnComment;
    @BindView(R.id.etComment)
    EditText etComment;
    private CommentListener listener;
    private Activity activity;

    public InputCommentDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_popup_input_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up inside the popup content view rather than the whole popup.
        ButterKnife.bind(this, getPopupContentView());

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = etComment.getText().toString();
                // Only a zero-length string is rejected, so text made only of spaces still goes
                // through.
                if(TextUtils.isEmpty(text)) {
                    return;
                }

                if(listener != null) {
                    listener.onComment(text);
                }

                // Cleared before dismiss so the next show starts with an empty field.
                etComment.setText("");
                dismiss();
            }
        });

        // Registered against the activity each time this popup is created, so keyboard state
        // drives closing.
        KeyboardStateListener.setListener(activity, new KeyboardStateListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e(TAG, "keyboard show. height:"+height);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e(TAG, "keyboard hide. height:"+height);
                //键盘收起时关闭输入框
                if(isShown()) {
                    dismiss();
                }
            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private boolean isKeyboardShown() {
        return false;
    }

    @Override
    public BasePopupView show() {
        Log.e(TAG, "InputCommentDialog show()");
        return super.show();
    }

    @Override
    protected void beforeDismiss() {
        Log.e(TAG, "InputCommentDialog beforeDismiss()");
        super.beforeDismiss();
    }

    @Override
    protected void doAfterShow() {
        Log.e(TAG, "InputCommentDialog doAfterShow()");
        super.doAfterShow();
    }

    @Override
    public void dismiss() {
        Log.e(TAG, "InputCommentDialog dismiss");
        super.dismiss();
    }

    public String getComment(){
        // Reads the field by id and leaves it unchanged, unlike the send button path.
        EditText tNameTxt = findViewById(R.id.etComment);
        return tNameTxt.getText().toString();
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public interface CommentListener {
        void onComment(String commentText);
    }
}
