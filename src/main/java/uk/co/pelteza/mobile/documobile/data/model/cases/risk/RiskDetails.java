/*
 * Pairs one RiskDetailsHeader with the list of RiskDetailsQuestion rows that belong under it.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases.risk;

import java.util.ArrayList;

public class RiskDetails {

    public RiskDetailsHeader riskDetailsHeader;
    public ArrayList<RiskDetailsQuestion> riskDetailsQuestionsArrayList;
}
