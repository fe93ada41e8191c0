/*
 * Carries one search hit as returned in JSON. Unlike the other model classes it is a plain object,
 * not a Realm object, so Realm never stores it and it can hold a java.util.List. Each field is
 * read only from its exact PascalCase key, with no camelCase alternates. A hit carries flat ids
 * and titles for its entity and document, and also the full nested entity and document objects;
 * each field is left null when its key is absent.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EDRMSearchResponse {
  /**
   * Primitive int: a missing key leaves 0, which cannot be told apart from a 0 that was actually
   * sent.
   */
  @SerializedName("SearchResultType")
  private int SearchResultType;

  @SerializedName("SearchResultTitle")
  private String SearchResultTitle;

  @SerializedName("SearchResultSubTitle")
  private String SearchResultSubTitle;

  @SerializedName("SearchResultSummary")
  private String SearchResultSummary;

  @SerializedName("Entity")
  private EDRMEntity Entity;

  /**
   * The field has the same name as its type. Java reads the name as the field in expressions and
   * as the type in declarations, so both uses compile.
   */
  @SerializedName("Document") private EDRMDocument EDRMDocument;

  @SerializedName("Links")
  private List<EDRMLink> Links;

  @SerializedName("EntityId")
  private String EntityId;

  @SerializedName("EntityTitle")
  private String EntityTitle;

  @SerializedName("DocumentId")
  private String DocumentId;

  @SerializedName("DocumentTitle")
  private String DocumentTitle;

  /**
   * Also a primitive int, so an absent page number reads as 0.
   */
  @SerializedName("PageNumber")
  private int PageNumber;

  public int getSearchResultType() {
    return SearchResultType;
  }

  public void setSearchResultType(int searchResultType) {
    SearchResultType = searchResultType;
  }

  public String getSearchResultTitle() {
    return SearchResultTitle;
  }

  public void setSearchResultTitle(String searchResultTitle) {
    SearchResultTitle = searchResultTitle;
  }

  public String getSearchResultSubTitle() {
    return SearchResultSubTitle;
  }

  public void setSearchResultSubTitle(String searchResultSubTitle) {
    SearchResultSubTitle = searchResultSubTitle;
  }

  public String getSearchResultSummary() {
    return SearchResultSummary;
  }

  public void setSearchResultSummary(String searchResultSummary) {
    SearchResultSummary = searchResultSummary;
  }

  public String getEntityId() {
    return EntityId;
  }

  public void setEntityId(String entityId) {
    EntityId = entityId;
  }

  public String getEntityTitle() {
    return EntityTitle;
  }

  public void setEntityTitle(String entityTitle) {
    EntityTitle = entityTitle;
  }

  public String getDocumentId() {
    return DocumentId;
  }

  public void setDocumentId(String documentId) {
    DocumentId = documentId;
  }

  public String getDocumentTitle() {
    return DocumentTitle;
  }

  public void setDocumentTitle(String documentTitle) {
    DocumentTitle = documentTitle;
  }

  public int getPageNumber() {
    return PageNumber;
  }

  public void setPageNumber(int pageNumber) {
    PageNumber = pageNumber;
  }

  public EDRMEntity getEntity() {
    return Entity;
  }

  public void setEntity(EDRMEntity entity) {
    Entity = entity;
  }

  public EDRMDocument getEDRMDocument() {
    return EDRMDocument;
  }

  public void setEDRMDocument(EDRMDocument document) {
    this.EDRMDocument = document;
  }

  public List<EDRMLink> getLinks() {
    return Links;
  }

  public void setLinks(List<EDRMLink> links) {
    Links = links;
  }
}
