/*
 * Single-method callback; CustomActivity implements getForms to request its configured form.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

public interface IDownloadFrom {
    void getForms();
}
