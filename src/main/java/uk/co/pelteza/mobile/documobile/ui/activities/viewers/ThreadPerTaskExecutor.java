/*
 * Runs each submitted task on a newly created and started thread.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import java.util.concurrent.Executor;

class ThreadPerTaskExecutor  implements Executor {
  public void execute(Runnable r) {
    new Thread(r).start();
  }
}
