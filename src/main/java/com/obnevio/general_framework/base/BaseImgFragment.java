package com.obnevio.general_framework.base;

import androidx.databinding.ViewDataBinding;

import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil;
import com.obnevio.lib_base.base.BaseFragment;
import com.obnevio.lib_base.base.BaseViewModel;

import java.io.File;

/**
 * Base of the app's screens that take photos or upload files: an MVVM fragment that also receives
 * the OSS upload results and the compressed image.
 */
public abstract class BaseImgFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements AppOssUploadUtil.CallbackOss {

    /** receives the image compressed for the request of the given type */
    public void imgCompressSuccess(File file, int type) {
    }
}
