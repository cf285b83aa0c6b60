/*
 * Rebuilds objects from a Parcel for one of 29 numbered classes or a fallback class, with the
 * class fixed by the type given when a ParcelCreator is made. createFromParcel switches on that
 * type. Most branches walk a length-prefixed record of id-tagged fields through FieldReader, keep
 * each value in a local and build the object only after checkAtEnd has been called. A few branches
 * read a fixed sequence straight from the parcel, or pass the parcel to the class's own
 * constructor or CREATOR. newArray switches on the same numbers to make a typed array, so the two
 * methods must share one numbering. The only state is the type, and each call consumes the parcel
 * from its current position onward.
 */
package app.analytics

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.gms.measurement.internal.zzna
import com.google.android.gms.measurement.internal.zznt
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.cynovio.android.push.analytics.AnalyticsEvent
import com.cynovio.android.push.message.ButtonInfo
import com.cynovio.android.push.message.GroupInfo
import com.cynovio.android.push.message.LargeIconInfo
import com.cynovio.android.push.message.MediaInfo
import com.cynovio.android.push.message.CynoVioPushMessage
import com.cynovio.android.push.message.RichMessage
import com.cynovio.android.push.message.StyleInfo
import com.pci.beacon.Beacon

import safeparcel.FieldReader

/**
 * Parcelable.Creator for the parcelable class selected by [type].
 * Field ids are taken from the low 16 bits of each field header.
 */
class ParcelCreator<T> (val type : Int) : Parcelable.Creator<Any>
{
    /**
     * Decodes one object of the class chosen by [type]. Most branches read a length-prefixed
     * object. readObjectHeader gives the end position, fields are read until the position reaches
     * it, and checkAtEnd is then given the same end. Fields may arrive in any order. A repeated id
     * overwrites the earlier value, and an absent id keeps the value set before the loop. Types
     * 13, 14, 20 and 25 hand the parcel to the class's own constructor. Types 15 to 19, 21 and 22
     * read a fixed sequence with no field ids, so their read order must match the writer exactly.
     */
    @Suppress("INVISIBLE_REFERENCE") // IntentSenderRequest(IntentSender, Intent?, Int, Int) is internal in androidx
    override fun createFromParcel(parcel: Parcel): Any {
        // The type is set once at construction, so a given creator takes the same branch on every
        // call. Nothing here checks that the parcel really holds the class the type names.
        when (type) {
            // Type 0 builds a zzae from eleven tagged fields with ids 2 to 12.
            0 -> {
                // end is an absolute data position, not a field count, so the loop below compares
                // it with dataPosition after every field.
                val end = FieldReader.readObjectHeader(parcel)
                // Object and string locals start as null, so an id missing from the parcel reaches
                // the constructor as null.
                var stringField2: String? = null
                var stringField3: String? = null
                var parcelField4: zznt? = null
                var stringField7: String? = null
                var parcelField8: zzbd? = null
                var parcelField10: zzbd? = null
                var parcelField12: zzbd? = null
                var flagField6 = false
                // Longs and the flag start at 0 and false, and these are the values passed on when
                // their ids are absent.
                var longField5: Long = 0
                var longField9: Long = 0
                var longField11: Long = 0
                // The loop stops at the first position at or past end, so data after end is never
                // read as a field of this object.
                while (parcel.dataPosition() < end) {
                    // Reading the header advances the position by 4 bytes. Each FieldReader call
                    // then reads the field body that follows it.
                    val header = parcel.readInt()
                    // Only the low 16 bits select the field. The whole header still goes to
                    // FieldReader, which takes the field size from it. Unknown ids go to
                    // skipField, so extra fields are passed over instead of failing the read. In
                    // this branch id 1 has no case and is skipped.
                    when (header and 0xFFFF) {
                        // For example, a header of 0x00200002 masks to 2 and is read here as a
                        // string, and 0x00200003 masks to 3 and is read on the next line. The high
                        // half is not used to choose the case.
                        2 -> stringField2 = FieldReader.readString(parcel, header)
                        3 -> stringField3 = FieldReader.readString(parcel, header)
                        // Nested objects are decoded through their own CREATOR, not through this
                        // class.
                        4 -> parcelField4 = FieldReader.readParcelable(
                            parcel,
                            header,
                            zznt.CREATOR
                        ) as zznt?
                        5 -> longField5 = FieldReader.readLong(parcel, header)
                        // The single flag is read through readBoolean, and its value reaches the
                        // constructor fifth, between longField5 and stringField7.
                        6 -> flagField6 = FieldReader.readBoolean(parcel, header)
                        7 -> stringField7 = FieldReader.readString(parcel, header)
                        // Ids 8, 10 and 12 all hold a zzbd, so only the constructor position tells
                        // them apart. Swapping two of these ids would still compile and would
                        // silently swap the values.
                        8 -> parcelField8 = FieldReader.readParcelable(
                            parcel,
                            header,
                            zzbd.CREATOR
                        ) as zzbd?
                        9 -> longField9 = FieldReader.readLong(parcel, header)
                        // The second zzbd is read the same way as id 8 and is passed ninth.
                        10 -> parcelField10 = FieldReader.readParcelable(
                            parcel,
                            header,
                            zzbd.CREATOR
                        ) as zzbd?
                        11 -> longField11 = FieldReader.readLong(parcel, header)
                        // The third zzbd is passed last.
                        12 -> parcelField12 = FieldReader.readParcelable(
                            parcel,
                            header,
                            zzbd.CREATOR
                        ) as zzbd?
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                // checkAtEnd is called before the constructor, so an object is built only after
                // checkAtEnd has returned.
                FieldReader.checkAtEnd(parcel, end)
                // Constructor arguments follow field id order from 2 to 12; several other branches
                // do not.
                return zzae(stringField2, stringField3, parcelField4, longField5, flagField6, stringField7, parcelField8, longField9, parcelField10, longField11, parcelField12)
            }
            // Types 1, 2 and 12 each carry a single Bundle. They differ only in the id they accept
            // and in the class they build.
            1 -> {
                // The object header is read here even though only one field is used, so the loop
                // can skip any other ids up to end.
                val end = FieldReader.readObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // Type 1 keeps its bundle under id 1, while types 2 and 12 use id 2. A
                        // branch copied from another must keep its own id.
                        1 -> bundle = FieldReader.readBundle(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // When id 1 is absent, zzaj receives a null bundle.
                return zzaj(bundle)
            }
            // Type 2 builds a zzbc from a Bundle stored under id 2.
            2 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // A bundle written under id 1 falls to skipField here, and bundle stays
                        // null.
                        2 -> bundle = FieldReader.readBundle(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // This zzbc is the class that type 3 nests as field 3.
                return zzbc(bundle)
            }
            // Type 3 builds a zzbd. Type 0 reads three of these through zzbd.CREATOR.
            3 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField2: String? = null
                var parcelField3: zzbc? = null
                var stringField4: String? = null
                // longField5 is 0 when id 5 is absent, and the strings are null.
                var longField5: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> stringField2 = FieldReader.readString(parcel, header)
                        // The nested object is read through zzbc.CREATOR, so its layout is
                        // whatever that creator expects.
                        3 -> parcelField3 = FieldReader.readParcelable(
                            parcel,
                            header,
                            zzbc.CREATOR
                        ) as zzbc?
                        4 -> stringField4 = FieldReader.readString(parcel, header)
                        5 -> longField5 = FieldReader.readLong(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Field 3 nests a zzbc, read with zzbc.CREATOR.
                return zzbd(stringField2, parcelField3, stringField4, longField5)
            }
            // Type 4 builds a zzna from a string, a long and an int.
            4 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField1: String? = null
                var longField2: Long = 0
                // intField3 is 0 when id 3 is absent, and that 0 is then passed as the first
                // constructor argument.
                var intField3 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> stringField1 = FieldReader.readString(parcel, header)
                        2 -> longField2 = FieldReader.readLong(parcel, header)
                        3 -> intField3 = FieldReader.readInt(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Argument order is not id order: field 3 comes first, then fields 1 and 2.
                return zzna(intField3, stringField1, longField2)
            }
            // Type 5 builds a zzo from up to 32 tagged fields. It is the largest branch, and
            // several of its defaults are not zero or null.
            5 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var stringField8: String? = null
                var stringField12: String? = null
                var stringField19: String? = null
                // flagField21 is a nullable Boolean, so three states reach zzo. It is null when id
                // 21 is absent or has size 0, and otherwise true or false.
                var flagField21: Boolean? = null
                // The list stays null both when id 23 is absent and when its size is 0.
                var stringsField23: ArrayList<String>? = null
                var stringField24: String? = null
                var stringField27: String? = null
                var stringField35: String? = null
                // These longs are 0 when absent. longField11 is the exception and has its own
                // default below.
                var longField6: Long = 0
                var longField7: Long = 0
                var longField13: Long = 0
                var longField14: Long = 0
                var longField22: Long = 0
                var longField29: Long = 0
                var longField34: Long = 0
                // Fields 9 and 16 default to true, so an absent field reads as true, not false.
                var flagField9 = true
                var flagField16 = true
                // Flags 10, 18 and 28 are false when absent, unlike flags 9 and 16.
                var flagField10 = false
                // Ints 15 and 32 are 0 when absent. Int 30 has its own default below.
                var intField15 = 0
                var flagField18 = false
                var flagField28 = false
                var intField32 = 0
                // When field 11 is absent the value is -2147483648 (Int.MIN_VALUE widened to
                // Long), not 0.
                var longField11: Long = -2147483648L
                // Strings 25, 26, 31 and 36 start as empty strings rather than null, so an absent
                // field does not give null. The other strings start as null.
                var stringField25: String? = ""
                var stringField26: String? = ""
                var stringField31: String? = ""
                var stringField36: String? = ""
                // Field 30 is 100 when absent.
                var intField30 = 100
                // Ids may come in any order, so every default above must be set before this loop
                // starts.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Ids 1, 17, 20 and 33 have no case here and are skipped like any unknown id.
                    when (header and 0xFFFF) {
                        2 -> stringField2 = FieldReader.readString(parcel, header)
                        3 -> stringField3 = FieldReader.readString(parcel, header)
                        4 -> stringField4 = FieldReader.readString(parcel, header)
                        5 -> stringField5 = FieldReader.readString(parcel, header)
                        6 -> longField6 = FieldReader.readLong(parcel, header)
                        7 -> longField7 = FieldReader.readLong(parcel, header)
                        8 -> stringField8 = FieldReader.readString(parcel, header)
                        // A present id 9 replaces the true default with whatever readBoolean
                        // returns, false included.
                        9 -> flagField9 = FieldReader.readBoolean(parcel, header)
                        10 -> flagField10 = FieldReader.readBoolean(parcel, header)
                        // A present id 11 replaces the Int.MIN_VALUE default with the long that
                        // was written, 0 included.
                        11 -> longField11 = FieldReader.readLong(parcel, header)
                        12 -> stringField12 = FieldReader.readString(parcel, header)
                        13 -> longField13 = FieldReader.readLong(parcel, header)
                        14 -> longField14 = FieldReader.readLong(parcel, header)
                        15 -> intField15 = FieldReader.readInt(parcel, header)
                        // Like id 9, a present id 16 overrides its true default.
                        16 -> flagField16 = FieldReader.readBoolean(parcel, header)
                        18 -> flagField18 = FieldReader.readBoolean(parcel, header)
                        19 -> stringField19 = FieldReader.readString(parcel, header)
                        21 -> {
                            // a size of 0 marks a null value
                            val size = FieldReader.readSize(parcel, header)
                            if (size == 0) {
                                flagField21 = null
                            } else {
                                // A non-zero size must match the 4 bytes of an int before it is
                                // read. The flag is true for any non-zero int.
                                FieldReader.checkSize(parcel, size, 4)
                                flagField21 = parcel.readInt() != 0
                            }
                        }
                        22 -> longField22 = FieldReader.readLong(parcel, header)
                        // The list is read by Parcel itself, not by FieldReader, so the field
                        // boundary is restored by hand. For example, if readSize gives 24 and the
                        // position after it is 200, the next header is read at 224 even if
                        // createStringArrayList stopped at 220.
                        23 -> {
                            // A size of 0 leaves the list null and consumes nothing more.
                            val size = FieldReader.readSize(parcel, header)
                            // Taken after readSize, so position + size is the field boundary.
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                stringsField23 = null
                            } else {
                                stringsField23 = parcel.createStringArrayList()
                                // The position is forced to the field boundary, so the next header
                                // is read from the right place whatever createStringArrayList
                                // consumed.
                                parcel.setDataPosition(position + size)
                            }
                        }
                        // Ids 24 to 27 are all strings. 25 and 26 keep their empty-string default
                        // when absent, while 24 and 27 stay null.
                        24 -> stringField24 =
                            FieldReader.readString(parcel, header)
                        25 -> stringField25 =
                            FieldReader.readString(parcel, header)
                        26 -> stringField26 =
                            FieldReader.readString(parcel, header)
                        27 -> stringField27 =
                            FieldReader.readString(parcel, header)
                        // flagField28 is false when absent.
                        28 -> flagField28 = FieldReader.readBoolean(parcel, header)
                        29 -> longField29 = FieldReader.readLong(parcel, header)
                        // A present id 30 replaces the default of 100 with whatever int was
                        // written, 0 included.
                        30 -> intField30 = FieldReader.readInt(parcel, header)
                        31 -> stringField31 =
                            FieldReader.readString(parcel, header)
                        32 -> intField32 = FieldReader.readInt(parcel, header)
                        34 -> longField34 = FieldReader.readLong(parcel, header)
                        35 -> stringField35 =
                            FieldReader.readString(parcel, header)
                        36 -> stringField36 =
                            FieldReader.readString(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                // The locals are passed to zzo only after this call, so a partly read record never
                // reaches the constructor.
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order, with the unhandled ids 17, 20 and 33 left out.
                return zzo(
                    stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12,
                    longField13, longField14, intField15, flagField16, flagField18, stringField19, flagField21, longField22, stringsField23, stringField24, stringField25,
                    stringField26, stringField27, flagField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36
                )
            }
            // Type 6 builds a zznt. Fields 4, 5 and 8 use size-checked nullable reads instead of
            // FieldReader's typed readers.
            6 -> {
                val end = FieldReader.readObjectHeader(parcel)
                // intField1 is 0 when id 1 is absent.
                var intField1 = 0
                var stringField2: String? = null
                var longField3: Long = 0
                // Fields 4, 5 and 8 are boxed so a zero-size field can give null. Field 3 is not
                // boxed and stays 0 when absent.
                var longField4: Long? = null
                var floatField5: Float? = null
                var stringField6: String? = null
                var stringField7: String? = null
                var doubleField8: Double? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        2 -> stringField2 = FieldReader.readString(parcel, header)
                        3 -> longField3 = FieldReader.readLong(parcel, header)
                        4 -> {
                            val size = FieldReader.readSize(parcel, header)
                            if (size == 0) {
                                longField4 = null
                            } else {
                                // A non-zero size must be 8 bytes for a long. The float field
                                // checks 4 and the double field checks 8.
                                FieldReader.checkSize(parcel, size, 8)
                                // readLong consumes exactly the 8 bytes that checkSize was given.
                                // The position therefore ends at the field boundary without a
                                // setDataPosition, unlike the list fields in types 5 and 9.
                                longField4 = parcel.readLong()
                            }
                        }
                        5 -> {
                            val size = FieldReader.readSize(parcel, header)
                            if (size == 0) {
                                floatField5 = null
                            } else {
                                FieldReader.checkSize(parcel, size, 4)
                                // readFloat consumes the 4 bytes that were checked, which leaves
                                // the position at the field boundary.
                                floatField5 = parcel.readFloat()
                            }
                        }
                        6 -> stringField6 =
                            FieldReader.readString(parcel, header)
                        7 -> stringField7 =
                            FieldReader.readString(parcel, header)
                        8 -> {
                            val size = FieldReader.readSize(parcel, header)
                            if (size == 0) {
                                doubleField8 = null
                            } else {
                                FieldReader.checkSize(parcel, size, 8)
                                // readDouble consumes the 8 bytes that were checked.
                                doubleField8 = parcel.readDouble()
                            }
                        }
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order 1 to 8, and the boxed values are passed as they are,
                // null included.
                return zznt(
                    intField1,
                    stringField2,
                    longField3,
                    longField4,
                    floatField5,
                    stringField6,
                    stringField7,
                    doubleField8
                )
            }
            // Type 7 builds a DynamicLinkData from two strings, an int, a long, a Bundle and a
            // Uri.
            7 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField1: String? = null
                var intField3 = 0
                var longField4: Long = 0
                var stringField2: String? = null
                var bundle: Bundle? = null
                // The Uri is read through Uri.CREATOR and stays null when id 6 is absent.
                var uri: Uri? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> stringField1 =
                            FieldReader.readString(parcel, header)
                        2 -> stringField2 =
                            FieldReader.readString(parcel, header)
                        3 -> intField3 = FieldReader.readInt(parcel, header)
                        4 -> longField4 = FieldReader.readLong(parcel, header)
                        // The Bundle under id 5 is read through FieldReader and is null when
                        // absent.
                        5 -> bundle = FieldReader.readBundle(parcel, header)
                        6 -> uri =
                            FieldReader.readParcelable(
                                parcel,
                                header,
                                Uri.CREATOR
                            ) as Uri?
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Unlike the other branches, this object is made with the no-argument constructor.
                // Its members are assigned only after the whole object has been read and checked,
                // with ids 1 to 6 going to a to f in turn.
                val apiDynamicLinkData = DynamicLinkData()
                apiDynamicLinkData.a = stringField1
                apiDynamicLinkData.b = stringField2
                apiDynamicLinkData.c = intField3
                apiDynamicLinkData.d = longField4
                apiDynamicLinkData.e = bundle
                apiDynamicLinkData.f = uri
                // Members of the returned object that are not set above keep whatever the
                // no-argument constructor gave them.
                return apiDynamicLinkData
            }
            // Type 8 builds a zaa from two ints and an Intent read through Intent.CREATOR.
            8 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var intField1 = 0
                var intField2 = 0
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        2 -> intField2 = FieldReader.readInt(parcel, header)
                        3 -> intent = FieldReader.readParcelable(
                            parcel,
                            header,
                            Intent.CREATOR
                        ) as Intent?
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order 1 to 3. Both ints are 0 when absent, and the intent is
                // null.
                return zaa(intField1, intField2, intent)
            }
            // Type 9 builds a zag from a string list and a string.
            9 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField2: String? = null
                var strings: List<String>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            // As in type 5, a size of 0 gives a null list. Otherwise the position
                            // is moved to the field boundary after the list is read.
                            val size = FieldReader.readSize(parcel, header)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                strings = null
                            } else {
                                // The list reader may stop short of the field end, so the next
                                // line is what keeps later headers aligned.
                                strings = parcel.createStringArrayList()
                                parcel.setDataPosition(position + size)
                            }
                        }
                        2 -> stringField2 =
                            FieldReader.readString(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Field 2 is passed before the list from field 1.
                return zag(stringField2, strings)
            }
            // Type 10 builds a zai from an int and a nested zat.
            10 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var intField1 = 0
                var parcelField2: zat? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        // The nested zat is read through zat.CREATOR and stays null when id 2 is
                        // absent.
                        2 -> parcelField2 = FieldReader.readParcelable(
                            parcel,
                            header,
                            zat.CREATOR
                        ) as zat?
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order.
                return zai(intField1, parcelField2)
            }
            // Type 11 builds a zak from an int, a ConnectionResult and a zav.
            11 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var intField1 = 0
                var connectionResult: ConnectionResult? = null
                var parcelField3: zav? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        // ConnectionResult is read through its own CREATOR here. Type 27 builds
                        // the same class from a tagged record.
                        2 -> connectionResult =
                            FieldReader.readParcelable(
                                parcel,
                                header,
                                ConnectionResult.CREATOR
                            ) as ConnectionResult?
                        3 -> parcelField3 =
                            FieldReader.readParcelable(
                                parcel,
                                header,
                                zav.CREATOR
                            ) as zav?
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Both nested objects stay null when absent, and the int from id 1 is 0.
                return zak(intField1, connectionResult, parcelField3)
            }
            // Type 12 builds a RemoteMessage from a Bundle under id 2, the same id as type 2.
            12 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> bundle = FieldReader.readBundle(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // RemoteMessage receives the bundle from id 2, or null when that id is absent.
                return RemoteMessage(bundle)
            }
            // Types 13, 20 and 25 hand over the whole parcel. Where the position ends afterwards
            // depends entirely on that constructor, and nothing here checks it.
            13 -> {
                // The class's own Parcel constructor consumes the data in its own layout. No
                // object header is read here.
                return AnalyticsEvent(parcel)
            }
            14 -> {
                // ActivityResult is read by its own CREATOR, so no FieldReader call or object
                // header is involved in this branch.
                return ActivityResult.CREATOR.createFromParcel(parcel)
            }
            15 -> {
                // Read strictly in sequence: a non-null IntentSender, an optional Intent, then two
                // ints. The !! throws NullPointerException if the first value is null. The cast
                // throws ClassCastException if it is some other Parcelable.
                return IntentSenderRequest(
                    parcel.readParcelable<Parcelable>(
                        IntentSender::class.java.getClassLoader()
                    )!! as IntentSender,
                    parcel.readParcelable<Parcelable>(Intent::class.java.getClassLoader()) as Intent?,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            // Type 16 fills a new ButtonInfo through its setters instead of a constructor.
            16 -> {
                // There is no length prefix. Four strings are read in this order, so adding or
                // reordering one shifts every later read.
                return ButtonInfo().apply {
                    // The first string is not stored directly. It goes through
                    // ButtonType.fromString, so buttonType is whatever that lookup returns.
                    buttonType =
                        ButtonInfo.ButtonType.fromString(
                            parcel.readString()
                        )
                    // name, link and hint are stored as read, null included.
                    name =
                        parcel.readString()
                    link =
                        parcel.readString()
                    hint =
                        parcel.readString()
                }
            }
            // Type 17 fills a GroupInfo from the next two strings.
            17 -> {
                // Two strings, read in this order.
                return GroupInfo().apply {
                    key =
                        parcel.readString()
                    description =
                        parcel.readString()
                }
            }
            // Type 18 reads a single string, possibly null, into source, and reads nothing else.
            18 -> {
                return LargeIconInfo().apply {
                    source =
                        parcel.readString()
                }
            }
            19 -> {
                return MediaInfo().apply {
                    // The !! throws NullPointerException on a null string. valueOf throws
                    // IllegalArgumentException for a name with no matching constant.
                    mediaType =
                        MediaInfo.MediaType.valueOf(
                            parcel.readString()!!
                        )
                    // source is read second, after the media type string and before the expandable
                    // int.
                    source =
                        parcel.readString()
                    // Only an int of exactly 1 gives true; 0 and any other value give false.
                    expandable =
                        parcel.readInt() == 1
                }
            }
            // Type 20 passes the parcel to the CynoVioPushMessage constructor.
            20 -> {
                // The parcel position after this call is left wherever that constructor stops.
                return CynoVioPushMessage(parcel)
            }
            21 -> {
                return RichMessage().apply {
                    // The three nested objects are read in this fixed order, each with its own
                    // class loader, before the button list. Any of them may be null.
                    group =
                        parcel.readParcelable(
                            GroupInfo::class.java.classLoader
                        )
                    largeIcon =
                        parcel.readParcelable(
                            LargeIconInfo::class.java.classLoader
                        )
                    media =
                        parcel.readParcelable(
                            MediaInfo::class.java.classLoader
                        )
                    // A fresh list is set first because readTypedList fills the list it is given.
                    buttons =
                        ArrayList()
                    // The button list is read last, after media. Each item is created through
                    // ButtonInfo.CREATOR from a typed list in the parcel.
                    parcel.readTypedList(
                        buttons,
                        ButtonInfo.CREATOR
                    )
                }
            }
            // Type 22 reads one int and nothing else.
            22 -> {
                return StyleInfo().apply {
                    // Only an int of exactly 1 gives true.
                    useHtml =
                        parcel.readInt() == 1
                }
            }
            // Type 23 builds a Scope from an int under id 1 and a string under id 2.
            23 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField2: String? = null
                var intField1 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        2 -> stringField2 =
                            FieldReader.readString(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order. The int is 0 and the string null when absent. Type 26
                // reads its scope list through Scope.CREATOR, not through this branch.
                return Scope(intField1, stringField2)
            }
            // Type 24 builds a Status from an int, a string, a PendingIntent and a
            // ConnectionResult.
            24 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var stringField2: String? = null
                var connectionResult: ConnectionResult? = null
                var intField1 = 0
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        2 -> stringField2 =
                            FieldReader.readString(parcel, header)
                        // The PendingIntent is read through PendingIntent.CREATOR and stays null
                        // when id 3 is absent.
                        3 -> pendingIntent =
                            FieldReader.readParcelable(
                                parcel,
                                header,
                                PendingIntent.CREATOR
                            ) as PendingIntent?
                        4 -> connectionResult =
                            FieldReader.readParcelable(
                                parcel,
                                header,
                                ConnectionResult.CREATOR
                            ) as ConnectionResult?
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order 1 to 4, even though the locals are declared in another
                // order.
                return Status(intField1, stringField2, pendingIntent, connectionResult)
            }
            25 -> {
                return Beacon(parcel)
            }
            // Type 26 builds a GoogleSignInAccount from twelve tagged fields.
            26 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var intField1 = 0
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var uri: Uri? = null
                var stringField7: String? = null
                var stringField9: String? = null
                var scopes: List<Scope>? = null
                var stringField11: String? = null
                var stringField12: String? = null
                // longField8 is 0 when id 8 is absent. Every other object field is null and
                // intField1 is 0.
                var longField8: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        2 -> stringField2 =
                            FieldReader.readString(parcel, header)
                        3 -> stringField3 =
                            FieldReader.readString(parcel, header)
                        4 -> stringField4 =
                            FieldReader.readString(parcel, header)
                        5 -> stringField5 =
                            FieldReader.readString(parcel, header)
                        // The Uri under id 6 is read through Uri.CREATOR.
                        6 -> uri = FieldReader.readParcelable(
                            parcel,
                            header,
                            Uri.CREATOR
                        ) as Uri?
                        7 -> stringField7 =
                            FieldReader.readString(parcel, header)
                        8 -> longField8 =
                            FieldReader.readLong(parcel, header)
                        9 -> stringField9 =
                            FieldReader.readString(parcel, header)
                        // Field 10 is read as a typed list through Scope.CREATOR. It stays null
                        // when absent.
                        10 -> scopes = FieldReader.readTypedList(
                            parcel,
                            header,
                            Scope.CREATOR
                        )
                        11 -> stringField11 =
                            FieldReader.readString(parcel, header)
                        12 -> stringField12 =
                            FieldReader.readString(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // The twelve arguments follow id order 1 to 12, so a new id would need its own
                // slot here as well as a case above.
                return GoogleSignInAccount(
                    intField1,
                    stringField2,
                    stringField3,
                    stringField4,
                    stringField5,
                    uri,
                    stringField7,
                    longField8,
                    stringField9,
                    scopes,
                    stringField11,
                    stringField12
                )
            }
            // Type 27 builds a ConnectionResult from two ints, a PendingIntent and a string.
            27 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                var intField1 = 0
                var intField2 = 0
                var stringField4: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = FieldReader.readInt(parcel, header)
                        2 -> intField2 = FieldReader.readInt(parcel, header)
                        3 -> pendingIntent =
                            FieldReader.readParcelable(
                                parcel,
                                header,
                                PendingIntent.CREATOR
                            ) as PendingIntent?
                        4 -> stringField4 =
                            FieldReader.readString(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order. pendingIntent and stringField4 are null when their
                // ids are absent.
                return ConnectionResult(intField1, intField2, pendingIntent, stringField4)
            }
            // Type 28 builds a Feature from a string, an int and a long.
            28 -> {
                val end = FieldReader.readObjectHeader(parcel)
                var intField2 = 0
                // Field 3 defaults to -1, not 0, when absent.
                var longField3: Long = -1
                var stringField1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> stringField1 =
                            FieldReader.readString(parcel, header)
                        // intField2 is 0 when id 2 is absent, and that 0 becomes the first
                        // constructor argument.
                        2 -> intField2 = FieldReader.readInt(parcel, header)
                        3 -> longField3 = FieldReader.readLong(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Argument order differs from id order: field 2 comes first, then fields 1 and 3.
                return Feature(intField2, stringField1, longField3)
            }
            else -> {
                // Any type outside 0 to 28, negatives included, is decoded as
                // com.google.android.gms.common.zzo. newArray falls back the same way.
                val end = FieldReader.readObjectHeader(parcel)
                // The string under id 1 stays null when absent, and every flag is false when
                // absent.
                var stringField1: String? = null
                var binder: IBinder? = null
                var flagField2 = false
                var flagField3 = false
                var flagField5 = false
                var flagField6 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> stringField1 =
                            FieldReader.readString(parcel, header)
                        2 -> flagField2 = FieldReader.readBoolean(parcel, header)
                        3 -> flagField3 = FieldReader.readBoolean(parcel, header)
                        // Field 4 holds an IBinder and is passed fourth, between the flags from
                        // fields 3 and 5.
                        4 -> binder = FieldReader.readBinder(parcel, header)
                        5 -> flagField5 = FieldReader.readBoolean(parcel, header)
                        6 -> flagField6 = FieldReader.readBoolean(parcel, header)
                        else -> FieldReader.skipField(parcel, header)
                    }
                }
                FieldReader.checkAtEnd(parcel, end)
                // Arguments follow id order 1 to 6, with the binder from id 4 fourth.
                return com.google.android.gms.common.zzo(stringField1, flagField2, flagField3, binder, flagField5, flagField6)
            }
        }


    }

    /**
     * Returns an array whose runtime element type is the class decoded for the same [type], so
     * this numbering must stay in step with createFromParcel. The cast to Array<Any?> is
     * unchecked: storing a value of another class in the result throws ArrayStoreException. A
     * negative n throws NegativeArraySizeException.
     */
    override fun newArray(n: Int) : Array<Any?> {
        // Each branch makes an array of n nulls, and no element is created here. For example, type
        // 0 with n equal to 3 gives a zzae array of three nulls that callers see as Array<Any?>.
        return when (type) {
            // A zzae array matches the class built by branch 0 of createFromParcel.
            0 -> arrayOfNulls<zzae>(n) as Array<Any?>
            1 -> arrayOfNulls<zzaj>(n)  as Array<Any?>
            2 -> arrayOfNulls<zzbc>(n)  as Array<Any?>
            3 -> arrayOfNulls<zzbd>(n)  as Array<Any?>
            4 -> arrayOfNulls<zzna>(n) as Array<Any?>
            // Type 5 gives an array of the imported measurement zzo. This differs from the
            // fallback, which uses com.google.android.gms.common.zzo.
            5 -> arrayOfNulls<zzo>(n) as Array<Any?>
            6 -> arrayOfNulls<zznt>(n) as Array<Any?>
            7 -> arrayOfNulls<DynamicLinkData>(n) as Array<Any?>
            8 -> arrayOfNulls<zaa>(n) as Array<Any?>
            9 -> arrayOfNulls<zag>(n) as Array<Any?>
            10 -> arrayOfNulls<zai>(n) as Array<Any?>
            11 -> arrayOfNulls<zak>(n) as Array<Any?>
            // Type 12 gives a RemoteMessage array, matching the branch that builds a RemoteMessage
            // from a Bundle.
            12 -> arrayOfNulls<RemoteMessage>(n) as Array<Any?>
            13 -> arrayOfNulls<AnalyticsEvent>(n) as Array<Any?>
            14 -> arrayOfNulls<ActivityResult>(n) as Array<Any?>
            // Type 15 gives an IntentSenderRequest array, matching the sequential read in
            // createFromParcel.
            15 -> arrayOfNulls<IntentSenderRequest>(n) as Array<Any?>
            16 -> arrayOfNulls<ButtonInfo>(n) as Array<Any?>
            17 -> arrayOfNulls<GroupInfo>(n) as Array<Any?>
            18 -> arrayOfNulls<LargeIconInfo>(n) as Array<Any?>
            19 -> arrayOfNulls<MediaInfo>(n) as Array<Any?>
            20 -> arrayOfNulls<CynoVioPushMessage>(n) as Array<Any?>
            // Type 21 gives a RichMessage array. Each element would hold the nested objects read
            // by that branch.
            21 -> arrayOfNulls<RichMessage>(n) as Array<Any?>
            22 -> arrayOfNulls<StyleInfo>(n) as Array<Any?>
            23 -> arrayOfNulls<Scope>(n) as Array<Any?>
            24 -> arrayOfNulls<Status>(n) as Array<Any?>
            25 -> arrayOfNulls<Beacon>(n) as Array<Any?>
            26 -> arrayOfNulls<GoogleSignInAccount>(n) as Array<Any?>
            27 -> arrayOfNulls<ConnectionResult>(n) as Array<Any?>
            // Type 28 gives a Feature array. Any other type falls to the fallback array type on
            // the next branch.
            28 -> arrayOfNulls<Feature>(n) as Array<Any?>
            else -> arrayOfNulls<com.google.android.gms.common.zzo>(n) as Array<Any?>
        }
    }
}
