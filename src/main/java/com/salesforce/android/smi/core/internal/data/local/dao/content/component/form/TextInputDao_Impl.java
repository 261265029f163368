/*
 * Stores and removes DatabaseTextInput rows, the text-entry inputs of a form section, in the
 * `DatabaseTextInput` table on behalf of TextInputDao. The constructor builds an
 * ignore-on-conflict insert plus a delete and an update that both match a row by its string id
 * together with parentSectionId. Each public method hands a Callable to CoroutinesRoom.execute and
 * wraps the adapter call in a transaction that is marked successful only when the call returns, so
 * an exception rolls it back. Four enum fields (textInputType, textContentType, keyboardType,
 * inputType) are written as their constant names by private mappers that throw on a constant they
 * do not list.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "unchecked"})
public final class TextInputDao_Impl extends TextInputDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DatabaseTextInput> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseTextInput> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseTextInput> updateAdapter;

  public TextInputDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseTextInput>(__db) {
      @Override
      public String createQuery() {
        // No column uses nullif, so every value, including the string id, is stored as given;
        // INSERT OR IGNORE skips a row that clashes with an existing key.
        return "INSERT OR IGNORE INTO `DatabaseTextInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseTextInput value) {
        // parentSectionId is a primitive long and is never NULL; positions 1 to 12 must follow the
        // column list in the query.
        stmt.bindLong(1, value.getParentSectionId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getHintText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHintText());
        }
        // required is a nullable Boolean kept as an integer: true binds 1, false binds 0, null
        // binds NULL.
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getTextInputType() == null) {
          stmt.bindNull(6);
        } else {
          // Each enum is written as its constant name, e.g. Multiline becomes "Multiline"; a
          // constant missing from a mapper throws IllegalArgumentException and the whole insert
          // rolls back.
          stmt.bindString(6, toTextInputTypeString(value.getTextInputType()));
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceholder());
        }
        if (value.getPrefixText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrefixText());
        }
        if (value.getMaximumCharacterCount() == null) {
          stmt.bindNull(9);
        } else {
          // maximumCharacterCount is a nullable integer bound as a long; null is stored as NULL,
          // not as 0.
          stmt.bindLong(9, value.getMaximumCharacterCount());
        }
        if (value.getTextContentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, toTextContentTypeString(value.getTextContentType()));
        }
        if (value.getKeyboardType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, toTextKeyboardTypeString(value.getKeyboardType()));
        }
        if (value.getInputType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, toInputTypeString(value.getInputType()));
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseTextInput>(__db) {
      @Override
      public String createQuery() {
        // Both id and parentSectionId must match; when id is null, `id = NULL` is never true in
        // SQL, so nothing is deleted.
        return "DELETE FROM `DatabaseTextInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseTextInput value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getParentSectionId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseTextInput>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, including both key columns, but the WHERE clause uses the same
        // object's values, so the keys cannot change here; UPDATE OR ABORT fails on a constraint
        // conflict.
        return "UPDATE OR ABORT `DatabaseTextInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`textInputType` = ?,`placeholder` = ?,`prefixText` = ?,`maximumCharacterCount` = ?,`textContentType` = ?,`keyboardType` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseTextInput value) {
        stmt.bindLong(1, value.getParentSectionId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getHintText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHintText());
        }
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getTextInputType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, toTextInputTypeString(value.getTextInputType()));
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceholder());
        }
        if (value.getPrefixText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrefixText());
        }
        if (value.getMaximumCharacterCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaximumCharacterCount());
        }
        if (value.getTextContentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, toTextContentTypeString(value.getTextContentType()));
        }
        if (value.getKeyboardType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, toTextKeyboardTypeString(value.getKeyboardType()));
        }
        if (value.getInputType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, toInputTypeString(value.getInputType()));
        }
        // Parameters 13 and 14 fill the WHERE clause and mirror parameters 2 and 1; a null id
        // binds NULL, matches no row and makes the update return 0.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
        stmt.bindLong(14, value.getParentSectionId());
      }
    };
  }

  // Maps the input kind to the text kept in inputType; the four listed constants map to their own
  // names and anything else throws. The adapters bind NULL themselves before calling, so the null
  // branch is not reached from them.
  private String toInputTypeString(Input.InputType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case SelectInput:
        return "SelectInput";
      case OptionPickerInput:
        return "OptionPickerInput";
      case DatePickerInput:
        return "DatePickerInput";
      case TextInput:
        return "TextInput";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // Maps the content-type hint to its constant name, e.g. EmailAddress to "EmailAddress"; a
  // constant added to the enum without a case here makes any insert or update carrying it throw.
  private String toTextContentTypeString(Input.TextInput.TextContentType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case Name:
        return "Name";
      case NamePrefix:
        return "NamePrefix";
      case GivenName:
        return "GivenName";
      case MiddleName:
        return "MiddleName";
      case FamilyName:
        return "FamilyName";
      case NameSuffix:
        return "NameSuffix";
      case Nickname:
        return "Nickname";
      case JobTitle:
        return "JobTitle";
      case OrganizationName:
        return "OrganizationName";
      case Location:
        return "Location";
      case FullStreetAddress:
        return "FullStreetAddress";
      case StreetAddressLine1:
        return "StreetAddressLine1";
      case StreetAddressLine2:
        return "StreetAddressLine2";
      case AddressCity:
        return "AddressCity";
      case AddressState:
        return "AddressState";
      case AddressCityAndState:
        return "AddressCityAndState";
      case Sublocality:
        return "Sublocality";
      case CountryName:
        return "CountryName";
      case PostalCode:
        return "PostalCode";
      case TelephoneNumber:
        return "TelephoneNumber";
      case EmailAddress:
        return "EmailAddress";
      case URL:
        return "URL";
      case CreditCardNumber:
        return "CreditCardNumber";
      case Username:
        return "Username";
      case Password:
        return "Password";
      case NewPassword:
        return "NewPassword";
      case OneTimeCode:
        return "OneTimeCode";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // Only Singleline and Multiline are mapped; any other constant throws.
  private String toTextInputTypeString(Input.TextInput.TextInputType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case Singleline:
        return "Singleline";
      case Multiline:
        return "Multiline";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // URL and EmailAddress here are this enum's own constants, separate from the same-named
  // TextContentType constants, though both are stored as the same text.
  private String toTextKeyboardTypeString(Input.TextInput.TextKeyboardType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case Default:
        return "Default";
      case AsciiCapable:
        return "AsciiCapable";
      case NumbersAndPunctuation:
        return "NumbersAndPunctuation";
      case URL:
        return "URL";
      case NumberPad:
        return "NumberPad";
      case PhonePad:
        return "PhonePad";
      case NamePhonePad:
        return "NamePhonePad";
      case EmailAddress:
        return "EmailAddress";
      case DecimalPad:
        return "DecimalPad";
      case Twitter:
        return "Twitter";
      case WebSearch:
        return "WebSearch";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  // handle returns the number of rows removed: 1 when a row has both the id and the
  // parentSectionId, otherwise 0.
  @Override
  public Object delete(final DatabaseTextInput input, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _result = deletionAdapter.handle(input);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the SQLite rowid of the new row, not the string id, or -1 when INSERT OR IGNORE skips
  // it.
  @Override
  public Object insert(final DatabaseTextInput input, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(input);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows changed, 0 when no row has this id and parentSectionId.
  @Override
  public Object update(final DatabaseTextInput input, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _result = updateAdapter.handle(input);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // All inputs go in one transaction; the result has one rowid per input in order, -1 for each
  // ignored one, and an exception on any input rolls back all of them.
  @Override
  public Object insert(final List<? extends DatabaseTextInput> inputs,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(inputs);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because the enum-to-text conversions are done by this class's own mappers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
