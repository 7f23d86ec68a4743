/*
 * Maps one row of hsa.metadata_expert_panels as a JPA entity that links a sequence-generated key
 * to an Observation. The observation is referenced through the observation_oid foreign key and
 * fetched lazily.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.metadata_expert_panels. Expert panel metadata of an observation.
 */
@Entity
@Table(name="metadata_expert_panels",
    schema="hsa"
)
public class MetadataExpertPanels implements Serializable {

    private Integer metadataExpertPanelsOid;
    private Observation observation;

    public MetadataExpertPanels() {
    }

    /**
     * The key is null on a new instance until persisting draws the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.metadata_expert_panels_metadata_expert_panels_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="metadata_expert_panels_oid", unique=true, nullable=false)
    public Integer getMetadataExpertPanelsOid() {
        return this.metadataExpertPanelsOid;
    }

    public void setMetadataExpertPanelsOid(Integer metadataExpertPanelsOid) {
        this.metadataExpertPanelsOid = metadataExpertPanelsOid;
    }

    /**
     * Many rows may point at the same Observation. Saving after setObservation writes that
     * observation's key into observation_oid. The getter may return an uninitialized proxy until
     * it is touched inside an open persistence context.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="observation_oid")
    public Observation getObservation() {
        return this.observation;
    }

    public void setObservation(Observation observation) {
        this.observation = observation;
    }
}
