/*
 * Declares a view contract extending MvpView that receives a Job list and a generic call carrying
 * an int code and an Object.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public interface JobMvpView extends MvpView {
    void showJobList(List<Job> jobList);

    void call(int callCode, Object object);
}
