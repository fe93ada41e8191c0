package uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen;

import android.util.Base64;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Parsed from XML by Simple XML and stored in Realm. strict = false ignores unknown elements, and
 * no element is required, so any field may be null after parsing.
 */
@Root(name = "CustomScreen", strict = false)
public class CustomScreen extends RealmObject {
    /**
     * Name is the Realm primary key, so two screens with the same Name cannot both be stored.
     * Inserting a duplicate either updates the stored one or fails, depending on the Realm call
     * used.
     */
    @PrimaryKey
    @Element(name = "Name", required = false)
    public String Name;

    @Element(name = "Type", required = false)
    public String Type;
    /**
     * Boxed types here and below stay null when the element is absent, so callers must check
     * before unboxing.
     */
    @Element(name = "ParentScreen", required = false)
    public Boolean ParentScreen;
    @Element(name = "MenuLocation", required = false)
    public String MenuLocation;
    /**
     * Icon holds Base64 text that getImageData decodes.
     */
    @Element(name = "Icon", required = false)
    public String Icon;
    /**
     * Has no XML annotation, so parsing never fills it. When set, getImageData returns it in
     * preference to Icon.
     */
    public byte[] IconByte;
    @Element(name = "ConnectionName", required = false)
    public String ConnectionName;
    @Element(name = "ProcedureName", required = false)
    public String ProcedureName;

    /**
     * Without inline, the Argument entries are expected inside a wrapping Arguments element.
     */
    @ElementList(name = "Arguments", required = false)
    public RealmList<Argument> Arguments;
    @Element(name = "StandardViewHeight", required = false)
    public Integer StandardViewHeight;

    @ElementList(name = "StandardColumns", required = false)
    public RealmList<DisplayColumn> StandardColumns;
    @Element(name = "ExtendedViewHeight", required = false)
    public Integer ExtendedViewHeight;
    @ElementList(name = "ExtendedColumns", required = false)
    public RealmList<DisplayColumn> ExtendedColumns;
    @Element(name = "FormId", required = false)
    public Integer FormId;


    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return Name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return Type;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.Type = type;
    }

    /**
     * Gets parent screen.
     *
     * @return the parent screen
     */
    public Boolean getParentScreen() {
        return ParentScreen;
    }

    /**
     * Sets parent screen.
     *
     * @param parentScreen the parent screen
     */
    public void setParentScreen(Boolean parentScreen) {
        ParentScreen = parentScreen;
    }

    /**
     * Gets menu location.
     *
     * @return the menu location
     */
    public String getMenuLocation() {
        return MenuLocation;
    }

    /**
     * Sets menu location.
     *
     * @param menuLocation the menu location
     */
    public void setMenuLocation(String menuLocation) {
        MenuLocation = menuLocation;
    }

    /**
     * Gets icon.
     *
     * @return the icon
     */
    public String getIcon() {
        return Icon;
    }

    /**
     * Sets icon.
     *
     * @param icon the icon
     */
    public void setIcon(String icon) {
        Icon = icon;
    }

    public byte[] getIconByte() {
        return IconByte;
    }

    public void setIconByte(byte[] iconByte) {
        IconByte = iconByte;
    }

    /**
     * Gets connection name.
     *
     * @return the connection name
     */
    public String getConnectionName() {
        return ConnectionName;
    }

    /**
     * Sets connection name.
     *
     * @param connectionName the connection name
     */
    public void setConnectionName(String connectionName) {
        ConnectionName = connectionName;
    }

    /**
     * Gets procedure name.
     *
     * @return the procedure name
     */
    public String getProcedureName() {
        return ProcedureName;
    }

    /**
     * Sets procedure name.
     *
     * @param procedureName the procedure name
     */
    public void setProcedureName(String procedureName) {
        ProcedureName = procedureName;
    }

    /**
     * Gets arguments.
     *
     * @return the arguments
     */
    public List<Argument> getArguments() {
        // Returns the stored list itself rather than a copy, so changes made through it alter this
        // screen.
        return Arguments;
    }

    /**
     * Sets arguments.
     *
     * @param arguments the arguments
     */
    public void setArguments(RealmList<Argument> arguments) {
        Arguments = arguments;
    }

    /**
     * Gets standard view height.
     *
     * @return the standard view height
     */
    public Integer getStandardViewHeight() {
        return StandardViewHeight;
    }

    /**
     * Sets standard view height.
     *
     * @param standardViewHeight the standard view height
     */
    public void setStandardViewHeight(Integer standardViewHeight) {
        StandardViewHeight = standardViewHeight;
    }

    /**
     * Gets standard columns.
     *
     * @return the standard columns
     */
    public List<DisplayColumn> getStandardColumns() {
        return StandardColumns;
    }

    /**
     * Sets standard columns.
     *
     * @param standardColumns the standard columns
     */
    public void setStandardColumns(RealmList<DisplayColumn> standardColumns) {
        StandardColumns = standardColumns;
    }

    /**
     * Gets extended view height.
     *
     * @return the extended view height
     */
    public Integer getExtendedViewHeight() {
        return ExtendedViewHeight;
    }

    /**
     * Sets extended view height.
     *
     * @param extendedViewHeight the extended view height
     */
    public void setExtendedViewHeight(Integer extendedViewHeight) {
        ExtendedViewHeight = extendedViewHeight;
    }

    /**
     * Gets extended columns.
     *
     * @return the extended columns
     */
    public List<DisplayColumn> getExtendedColumns() {
        return ExtendedColumns;
    }

    /**
     * Sets extended columns.
     *
     * @param extendedColumns the extended columns
     */
    public void setExtendedColumns(RealmList<DisplayColumn> extendedColumns) {
        ExtendedColumns = extendedColumns;
    }

    /**
     * Gets form id.
     *
     * @return the form id
     */
    public Integer getFormId() {
        return FormId;
    }

    /**
     * Sets form id.
     *
     * @param formId the form id
     */
    public void setFormId(Integer formId) {
        FormId = formId;
    }

    /**
     * Raw bytes win when present. Otherwise Icon is decoded with default flags, e.g. "AQID" gives
     * bytes 1, 2, 3, and malformed text throws IllegalArgumentException. The result is null when
     * neither is set, and the decode runs again on every call.
     */
    public byte[] getImageData() {
        if (getIconByte() != null)
            return getIconByte();
        else if (getIcon() != null)
            return Base64.decode(getIcon(), Base64.DEFAULT);
        else return null;
    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public Integer realmGet$FormId() {
        return FormId;
    }

    public String realmGet$Name() {
        return Name;
    }
}
