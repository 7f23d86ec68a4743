package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type shared by the pgSphere columns. The column is read as text and turned into the
 * value by the subclass; the value is written as its toString() text, which the database casts to
 * the column's pgSphere type. Values are treated as immutable and compared by their text.
 */
public abstract class PgSphereType implements UserType {

    /**
     * Builds the value from the column's text.
     */
    protected abstract Object fromText(String text) throws SQLException;

    @Override
    public int[] sqlTypes() {
        return new int[] { Types.OTHER };
    }

    @Override
    public boolean equals(final Object x, final Object y) {
        return x == y || (x != null && y != null && x.toString().equals(y.toString()));
    }

    @Override
    public int hashCode(final Object x) {
        return x.toString().hashCode();
    }

    @Override
    public Object nullSafeGet(final ResultSet rs, final String[] names,
            final SharedSessionContractImplementor session, final Object owner) throws SQLException {
        final String text = rs.getString(names[0]);
        return text == null ? null : fromText(text);
    }

    @Override
    public void nullSafeSet(final PreparedStatement st, final Object value, final int index,
            final SharedSessionContractImplementor session) throws SQLException {
        if (value == null) {
            st.setNull(index, Types.OTHER);
        } else {
            st.setObject(index, value.toString(), Types.OTHER);
        }
    }

    @Override
    public Object deepCopy(final Object value) {
        return value;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(final Object value) {
        return (Serializable) value;
    }

    @Override
    public Object assemble(final Serializable cached, final Object owner) {
        return cached;
    }

    @Override
    public Object replace(final Object original, final Object target, final Object owner) {
        return original;
    }
}
