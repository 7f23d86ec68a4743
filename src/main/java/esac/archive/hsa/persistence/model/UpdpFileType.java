/*
 * Maps updp.updp_file_type rows to an entity with a key from a sequence and a type name. The name
 * column is what the file type DAO's lookup by name compares against.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of updp.updp_file_type. A type of UPDP file, looked up by its name.
 */
@Entity
@Table(name="updp_file_type",
    schema="updp"
)
public class UpdpFileType implements Serializable {

    private Integer updpFileTypeOid;
    private String name;

    public UpdpFileType() {
    }

    /**
     * The mapping annotations on the getter select property access, so the provider goes through
     * these accessors. On a new instance the key stays null until persisting draws it from
     * updp.updp_file_type_updp_file_type_oid_seq.
     */
    @SequenceGenerator(name="generator", sequenceName="updp.updp_file_type_updp_file_type_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="updp_file_type_oid", unique=true, nullable=false)
    public Integer getUpdpFileTypeOid() {
        return this.updpFileTypeOid;
    }

    public void setUpdpFileTypeOid(Integer updpFileTypeOid) {
        this.updpFileTypeOid = updpFileTypeOid;
    }

    /**
     * This mapping sets no unique constraint on the name, so duplicates can be stored. The DAO's
     * lookup by name throws when it meets two of them.
     */
    @Column(name="name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
