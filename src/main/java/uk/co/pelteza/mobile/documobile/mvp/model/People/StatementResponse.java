package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the GetStatement response. The Statement entries sit directly under it; with none the
 * list stays null, not empty.
 */
@Root(name = "ArrayOfStatement", strict = false)
public class StatementResponse {
    @ElementList(inline = true, name = "Statement", required = false)
    List<Statement> statementList;

    public List<Statement> getStatementList() {
        return statementList;
    }
}
