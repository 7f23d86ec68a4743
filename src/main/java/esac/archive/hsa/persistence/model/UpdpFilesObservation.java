/*
 * Maps updp.updp_files_observation rows to an entity that holds only its key column, drawn from a
 * database sequence when the row is persisted.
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
 * Row of updp.updp_files_observation. Links a UPDP file to an observation.
 */
@Entity
@Table(name="updp_files_observation",
    schema="updp"
)
public class UpdpFilesObservation implements Serializable {

    private Integer updpFilesObservationOid;

    public UpdpFilesObservation() {
    }

    /**
     * The mapping annotations on the getter select property access, so the provider goes through
     * these accessors. On a new instance the key stays null until persisting draws it from the
     * sequence named here.
     */
    @SequenceGenerator(name="generator", sequenceName="updp.updp_files_observation_updp_files_observation_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="updp_files_observation_oid", unique=true, nullable=false)
    public Integer getUpdpFilesObservationOid() {
        return this.updpFilesObservationOid;
    }

    public void setUpdpFilesObservationOid(Integer updpFilesObservationOid) {
        this.updpFilesObservationOid = updpFilesObservationOid;
    }
}
