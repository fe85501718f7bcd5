/*
 * Holds six string fields with value-based equality. In the main constructor, each set bit of a
 * bitmask replaces the matching argument with an empty string. The no-argument constructor passes
 * 63, so all six fields start empty. equals, hashCode and toString each cover all six fields in
 * the same order, so equal objects always hash alike.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HeadData {

    @NotNull
    public String appname;

    @NotNull
    public String project;

    @NotNull
    public String client;

    @NotNull
    public String address;

    @NotNull
    public String contact;

    @NotNull
    public String note;

    public HeadData(
            String appname,
            String project,
            String client,
            String address,
            String contact,
            String note,
            int defaults) {
        // Example: defaults 0x21 gives appname and note the value "" and keeps the other four
        // arguments. A field whose bit is clear keeps a null argument as null, because @NotNull is
        // not enforced here.
        super();
        // defaults 的第 n 位置位时, 第 n 个参数取默认值 ""
        if ((defaults & 1) != 0) {
            appname = "";
        }
        if ((defaults & 2) != 0) {
            project = "";
        }
        if ((defaults & 4) != 0) {
            client = "";
        }
        if ((defaults & 8) != 0) {
            address = "";
        }
        if ((defaults & 0x10) != 0) {
            contact = "";
        }
        if ((defaults & 0x20) != 0) {
            note = "";
        }
        this.appname = appname;
        this.project = project;
        this.client = client;
        this.address = address;
        this.contact = contact;
        this.note = note;
    }

    public HeadData() {
        // 63 is 1+2+4+8+0x10+0x20, so all six bits are set and every field becomes "".
        this(null, null, null, null, null, null, 63);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise the result is true only for another
        // HeadData whose six field pairs each pass Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof HeadData) {
                HeadData data = (HeadData) other;
                if (Intrinsics.areEqual(this.appname, data.appname) && Intrinsics.areEqual(this.project, data.project) && Intrinsics.areEqual(this.client, data.client) && Intrinsics.areEqual(this.address, data.address) && Intrinsics.areEqual(this.contact, data.contact) && Intrinsics.areEqual(this.note, data.note)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.appname;
        // Each step adds a field's hash, with null counting as 0, and multiplies by 31. The first
        // field therefore ends up multiplied by 31 to the fifth power, and int overflow wraps
        // silently.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.project;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.client;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.address;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.contact;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.note;
        return result + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HeadData(appname=").append(this.appname).append(", project=").append(this.project).append(", client=").append(this.client).append(", address=").append(this.address).append(", contact=").append(this.contact).append(", note=").append(this.note).append(")");
        return builder.toString();
    }

}
