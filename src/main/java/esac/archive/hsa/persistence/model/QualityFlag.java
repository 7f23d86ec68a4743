/*
 * Maps one row of hsa.quality_flag as a JPA entity that ties a sequence-generated key to an
 * Observation. The observation is linked through the observation_oid foreign key and fetched
 * lazily.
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
 * Row of hsa.quality_flag. A quality flag of an observation.
 */
@Entity
@Table(name="quality_flag",
    schema="hsa"
)
public class QualityFlag implements Serializable {

    private Integer qualityFlagOid;
    private Observation observation;

    public QualityFlag() {
    }

    /**
     * The key is null on a new instance until persisting draws the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.quality_flag_quality_flag_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="quality_flag_oid", unique=true, nullable=false)
    public Integer getQualityFlagOid() {
        return this.qualityFlagOid;
    }

    public void setQualityFlagOid(Integer qualityFlagOid) {
        this.qualityFlagOid = qualityFlagOid;
    }

    /**
     * Many flags may point at the same Observation. Saving after setObservation writes its key
     * into observation_oid. The getter may return a proxy that loads only inside an open
     * persistence context.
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
