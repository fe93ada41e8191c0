package uk.co.pelteza.mobile.documobile.mvp.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Column;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;

/** The orderings the lists of people, forms, form fields, dataset columns and tags are sorted by. */
public class ModelOrderingTest {

    @Test
    public void peopleSortByPersonReferenceAsText() {
        List<People> people = new ArrayList<>();
        for (String ref : new String[]{"9", "10", "B", "a"}) {
            People p = new People();
            p.PersonReference = ref;
            people.add(p);
        }
        Collections.sort(people);
        List<String> refs = new ArrayList<>();
        for (People p : people) {
            refs.add(p.PersonReference);
        }
        assertEquals(Arrays.asList("10", "9", "B", "a"), refs);
    }

    @Test
    public void formsSortByCategory() {
        Form zeta = new Form();
        zeta.Category = "Zeta";
        Form alpha = new Form();
        alpha.Category = "alpha";
        Form beta = new Form();
        beta.Category = "Beta";
        List<Form> forms = new ArrayList<>(Arrays.asList(alpha, zeta, beta));
        Collections.sort(forms, Form.FieldComparator);
        assertEquals(Arrays.asList(beta, zeta, alpha), forms);
    }

    @Test
    public void datasetColumnsSortByOrdinalAsNumber() {
        Column ten = new Column();
        ten.Ordinal = "10";
        Column two = new Column();
        two.Ordinal = "2";
        List<Column> columns = new ArrayList<>(Arrays.asList(ten, two));
        Collections.sort(columns, Column.FieldComparator);
        assertEquals(Arrays.asList(two, ten), columns);
    }

    @Test
    public void formFieldsSortByPageAsNumber() {
        FormFields page10 = new FormFields();
        page10.FormPage = "10";
        FormFields page2 = new FormFields();
        page2.FormPage = "2";
        List<FormFields> fields = new ArrayList<>(Arrays.asList(page10, page2));
        Collections.sort(fields, FormFields.FieldComparator);
        assertEquals(Arrays.asList(page2, page10), fields);
    }

    @Test
    public void formFieldsSortByTableRow() {
        FormFields last = new FormFields();
        last.TableRowNo = Integer.MAX_VALUE;
        FormFields first = new FormFields();
        first.TableRowNo = Integer.MIN_VALUE;
        List<FormFields> fields = new ArrayList<>(Arrays.asList(last, first));
        Collections.sort(fields, FormFields.FieldComparatorRowNo);
        assertEquals(Arrays.asList(first, last), fields);
    }

    @Test
    public void documentTagsSortByTag() {
        EDRMDocumentTag urgent = new EDRMDocumentTag();
        urgent.setTag("Urgent");
        EDRMDocumentTag archive = new EDRMDocumentTag();
        archive.setTag("Archive");
        List<EDRMDocumentTag> tags = new ArrayList<>(Arrays.asList(urgent, archive));
        Collections.sort(tags);
        assertEquals(Arrays.asList(archive, urgent), tags);
    }
}
