/*
 * Shows the version history of one repository document in a list. onCreate reads the document id,
 * repository and name from the launching intent, titles the toolbar, and then calls
 * getDocumentHistory. That method builds a GetDocumentHistory SOAP request, signs it with an
 * access-token hash and runs it through Soap. updateDocumentHistory takes a list of DocHistory
 * entries and attaches an adapter for them to the list view.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.os.Bundle;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.DocHistory;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.DocumentHistoryAdapter;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class DocumentHistoryActivity
  extends BaseActivity
  implements Soap.RepositoryHistoryInterface
{
  /**
   * Filled by DocumentHistoryActivity_ViewBinding, which throws if the layout has no
   * UICustomListView with this id.
   */
  @BindView(R.id.repo_doc_hist_list)

  UICustomListView repo_doc_hist_list;
  private String repository;
  private String id;
  private String name;

  public DocumentHistoryActivity() {}

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.repository_document_history);

    id = getIntent().getStringExtra("id");
    repository = getIntent().getStringExtra("repository");
    name = getIntent().getStringExtra("name");

    if (toolbar != null)
    {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      actionBar.setTitle(getResources().getString(R.string.lbl_view_history) + " - " + name);
    }

    // Runs last because the request needs the repository and id read above.
    getDocumentHistory();
  }

  public void getDocumentHistory()
  {
    // One Date feeds both the hash and the dateTime property, so both stamps come from the same
    // instant.
    Date date = new Date();

    String accessTokenHash = "";
    // If hashing throws, the stack trace is printed and the request is still sent with the hash
    // left empty.
    try
    {
      accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(this), Utils.getDateTime(date, 2), repository, String.valueOf(id), PrefsHelper.getAccessToken());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    SoapObject request = new SoapObject("", "GetDocumentHistory");
    request.addProperty("imei", Utils.getUniquePsuedoID(this));
    request.addProperty("dateTime", Utils.getDateTime(date, 0));
    request.addProperty("accessTokenHash", accessTokenHash);
    request.addProperty("repository", repository);
    request.addProperty("documentID", id);

    new Soap(this, request, "GetDocumentHistory", null).execute();
  }

  public void updateDocumentHistory(ArrayList<DocHistory> docHistoryList)
  {
    // An empty list sets no new adapter, so the list view keeps whatever it showed before.
    if (docHistoryList.size() > 0) {
      repo_doc_hist_list.setAdapter(new DocumentHistoryAdapter(this,
        docHistoryList));
    }
  }
}
