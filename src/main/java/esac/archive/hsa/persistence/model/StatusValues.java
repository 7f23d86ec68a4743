/*
 * Maps hsa.status_values rows to an entity with a key from a sequence and a status name. The
 * status column is what lookups by name compare against.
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
 * Row of hsa.status_values. A status value, looked up by its name.
 */
@Entity
@Table(name="status_values",
    schema="hsa"
)
public class StatusValues implements Serializable {

    private Integer statusValuesOid;
    private String status;

    public StatusValues() {
    }

    /**
     * The mapping annotations on the getter select property access, so the provider goes through
     * these accessors. On a new instance the key stays null until persisting draws it from
     * hsa.status_values_status_values_oid_seq.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.status_values_status_values_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="status_values_oid", unique=true, nullable=false)
    public Integer getStatusValuesOid() {
        return this.statusValuesOid;
    }

    public void setStatusValuesOid(Integer statusValuesOid) {
        this.statusValuesOid = statusValuesOid;
    }

    /**
     * This mapping sets no nullable or unique constraint on the status. Two rows with the same
     * status are allowed as far as this class goes.
     */
    @Column(name="status")
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
