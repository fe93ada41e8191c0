package uk.co.pelteza.mobile.documobile.mvp.model.Repository;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the GetRepositories response. The Repository entries sit directly under it; with none
 * the list stays null, not empty.
 */
@Root(name = "ArrayOfRepository", strict = false)
public class RepositoryResponse {
    @ElementList(inline = true, name = "Repository", required = false)
    List<Repository> repositories;

    public List<Repository> getRepositories() {
        return repositories;
    }
}
