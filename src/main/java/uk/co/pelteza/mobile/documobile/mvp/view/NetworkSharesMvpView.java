/*
 * View callbacks that receive either a share count or the loaded network share list, through two
 * showSuccess overloads.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;

public interface NetworkSharesMvpView extends MvpView {
    void showSuccess(long count);

    void showSuccess(ArrayList<NetworkShare> networkShares);
}
