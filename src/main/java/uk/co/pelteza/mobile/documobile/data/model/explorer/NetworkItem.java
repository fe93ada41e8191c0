/*
 * ExplorerItem extended with repository and network identifiers and a parent link, so items can
 * form a chain back toward an ancestor.
 */
package uk.co.pelteza.mobile.documobile.data.model.explorer;

public class NetworkItem extends ExplorerItem {
    public String repository;
    public String networkID;
    public NetworkItem parent;
    public String repositoryName;
}
