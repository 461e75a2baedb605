/*
 * Renders one received chat message from the view model's OrderMessage: avatar, text body, image
 * and voice duration. setViewModel stores the model and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2; both request a rebind. executeBindings takes and clears the bits under the object's
 * lock and, when either is set, reads the message and its ChatMsgBean. The imgType, textType and
 * voiceType flags each map to VISIBLE or GONE for the image, the text view and the voice
 * container. Every value falls back to a default when the model, the message or the bean is null,
 * so a pass never dereferences null.
 */
package com.obnevio.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnevio.general_framework.ui.activity.message.MessageFromItemBinding;

public class ItemMessageFromBindingImpl extends ItemMessageFromBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Avatar image, filled through GlideBinding from the message's fromAvatar value.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the ChatMsgBean's voiceDuration string; nothing here changes its own visibility, so it
     * follows whatever contains it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMessageFromBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5: root layout, avatar, text, voice container, duration
        // text and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each located view has its tag cleared once mapBindings has used it, leaving the tags
        // free for other use.
        this.ivImage.setTag(null);
        this.llVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so the first pass writes every view, with defaults if no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setViewModel or invalidateAll until executeBindings zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false, and a value that is not a
        // MessageFromItemBinding fails the cast.
        if (1 == variableId) {
            setViewModel((MessageFromItemBinding) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageFromItemBinding ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that property 1 changed before the rebind is requested
        // that will later run executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setViewModel during a pass sets a fresh
            // bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or its OrderMessage is null: all three booleans
        // false, so every visibility becomes GONE, all strings null and the avatar 0.
        int viewModelAvatar = 0;
        boolean viewModelOrderMessageImgType = false;
        boolean viewModelOrderMessageTextType = false;
        java.lang.String viewModelOrderMessageChatMsgBeanText = null;
        boolean viewModelOrderMessageVoiceType = false;
        com.obnevio.general_framework.bean.OrderMessage viewModelOrderMessage = null;
        com.obnevio.general_framework.ui.activity.message.MessageFromItemBinding viewModel = mViewModel;
        java.lang.String viewModelOrderMessageChatMsgBeanVoiceDuration = null;
        int viewModelOrderMessageImgTypeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOrderMessageChatMsgBeanUrl = null;
        int viewModelOrderMessageVoiceTypeViewVISIBLEViewGONE = 0;
        com.obnevio.general_framework.bean.ChatMsgBean viewModelOrderMessageChatMsgBean = null;
        int viewModelOrderMessageTextTypeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderMessage
                    viewModelOrderMessage = viewModel.getOrderMessage();
                }


                // A null OrderMessage leaves the flags and avatar at their defaults and the bean
                // null, so the bean reads below are skipped too.
                if (viewModelOrderMessage != null) {
                    // read viewModel.orderMessage.imgType
                    viewModelOrderMessageImgType = viewModelOrderMessage.isImgType();
                    // read viewModel.orderMessage.chatMsgBean
                    viewModelOrderMessageChatMsgBean = viewModelOrderMessage.getChatMsgBean();
                    // read viewModel.orderMessage.textType
                    viewModelOrderMessageTextType = viewModelOrderMessage.isTextType();
                    // read viewModel.orderMessage.fromAvatar
                    viewModelAvatar = viewModelOrderMessage.getFromAvatar();
                    // read viewModel.orderMessage.voiceType
                    viewModelOrderMessageVoiceType = viewModelOrderMessage.isVoiceType();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelOrderMessageImgType) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelOrderMessageTextType) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelOrderMessageVoiceType) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.orderMessage.imgType ? View.VISIBLE : View.GONE
                    viewModelOrderMessageImgTypeViewVISIBLEViewGONE = ((viewModelOrderMessageImgType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.orderMessage.textType ? View.VISIBLE : View.GONE
                    viewModelOrderMessageTextTypeViewVISIBLEViewGONE = ((viewModelOrderMessageTextType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.orderMessage.voiceType ? View.VISIBLE : View.GONE
                    viewModelOrderMessageVoiceTypeViewVISIBLEViewGONE = ((viewModelOrderMessageVoiceType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A null bean leaves url, text and duration null even when a type flag is true; a
                // text-type message with no bean therefore shows an empty but visible text view.
                if (viewModelOrderMessageChatMsgBean != null) {
                    // read viewModel.orderMessage.chatMsgBean.voiceDuration
                    viewModelOrderMessageChatMsgBeanVoiceDuration = viewModelOrderMessageChatMsgBean.getVoiceDuration();
                    // read viewModel.orderMessage.chatMsgBean.url
                    viewModelOrderMessageChatMsgBeanUrl = viewModelOrderMessageChatMsgBean.getUrl();
                    // read viewModel.orderMessage.chatMsgBean.text
                    viewModelOrderMessageChatMsgBeanText = viewModelOrderMessageChatMsgBean.getText();
                }
        }
        // Example: imgType true, textType and voiceType false gives ivImage VISIBLE, the text view
        // GONE and llVoice GONE. The flags are not exclusive, so if several are true, several
        // views show.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivImage.setVisibility(viewModelOrderMessageImgTypeViewVISIBLEViewGONE);
            // The image load runs whether or not ivImage is visible, and the url may be null; the
            // two trailing nulls fill bindingGlide's Integer and RequestOptions parameters.
            com.galvolor.base.binding.GlideBinding.bindingGlide(this.ivImage, viewModelOrderMessageChatMsgBeanUrl, (java.lang.Integer) null, (com.bumptech.glide.request.RequestOptions) null);
            this.llVoice.setVisibility(viewModelOrderMessageVoiceTypeViewVISIBLEViewGONE);
            // The avatar is passed as the int from fromAvatar, which is 0 when there is no
            // OrderMessage.
            com.galvolor.base.binding.GlideBinding.bindingGlide(this.mboundView1, viewModelAvatar, (java.lang.Integer) null, (com.bumptech.glide.request.RequestOptions) null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderMessageChatMsgBeanText);
            this.mboundView2.setVisibility(viewModelOrderMessageTextTypeViewVISIBLEViewGONE);
            // The duration text is written on every pass, whatever voiceType is; only llVoice's
            // visibility follows that flag.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderMessageChatMsgBeanVoiceDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.orderMessage.textType false
        flag 3 (0x8L): viewModel.orderMessage.textType true
        flag 4 (0x10L): viewModel.orderMessage.voiceType false
        flag 5 (0x20L): viewModel.orderMessage.voiceType true
        flag 6 (0x40L): viewModel.orderMessage.imgType false
        flag 7 (0x80L): viewModel.orderMessage.imgType true
    flag mapping end*/
}
