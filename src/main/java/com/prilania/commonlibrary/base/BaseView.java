package com.prilania.commonlibrary.base;

/**
 * Common view side of every contract: the presenters show the loading dialog before a request and
 * hide it when the request ends.
 */
public interface BaseView {

    void showLoadingDialog();

    void hideLoading();
}
