package com.prilania.commonlibrary.base;

/**
 * Common interface of the presenters; each contract's Presenter extends it.
 */
public interface BasePresenter {
}
