/*
 * One row of an arrears breakdown, holding the instalment number, its date, the payment and the
 * balance left after it.
 */
package uk.co.pelteza.mobile.documobile.data.model.people.rent;

import java.util.Date;

public class ArrearsBreakdown extends Rent {

	public int number;
	public double payment, remainingBalance;
	public Date breakdownDate;

    /**
     * This field is separate from the private Category in Rent, so getCategory still returns only
     * what setCategory stored.
     */
    private final String Category;

    /**
     * Constructor for when instantiating this class using declared variables
     *
     **/
	public ArrearsBreakdown(int number, Date breakdownDate, double payment, double remainingBalance) {

        Category = "ArrearsBreakdown";

		this.number = number;
		this.breakdownDate = breakdownDate;
		this.payment = payment;
		this.remainingBalance = remainingBalance;
	}

}
