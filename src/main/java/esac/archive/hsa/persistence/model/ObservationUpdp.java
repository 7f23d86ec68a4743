/*
 * Maps hsa.observation_updp, a link row joining an Observation to an UpdpRequest. The observation
 * is required, while the request may stay null, as the one-argument constructor leaves it. These
 * references own the join columns, so an observation's updp set changes only when rows of this
 * type are saved or removed.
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
import javax.persistence.UniqueConstraint;

/**
 * Under standard SQL unique rules, rows whose updp_request_oid is null are not compared equal, so
 * one observation can hold several rows without a request but only one row per request.
 */
@Entity
@Table(name="observation_updp",
    schema="hsa",
    uniqueConstraints = {
        @UniqueConstraint(columnNames={"observation_oid", "updp_request_oid"})
    }
)
public class ObservationUpdp implements Serializable {


     private Integer observationUpdpOid;
     private Observation observation;
     private UpdpRequest updpRequest;

    public ObservationUpdp() {
    }

	
    public ObservationUpdp(Observation observation) {
        this.observation = observation;
    }
    public ObservationUpdp(Observation observation, UpdpRequest updpRequest) {
       this.observation = observation;
       this.updpRequest = updpRequest;
    }
   
    // Null until first save, then drawn from hsa.observation_updp_observation_updp_oid_seq.
    @SequenceGenerator(name="generator", sequenceName="hsa.observation_updp_observation_updp_oid_seq")
    @Id 
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="observation_updp_oid", unique=true, nullable=false)
    public Integer getObservationUpdpOid() {
        return this.observationUpdpOid;
    }
    
    public void setObservationUpdpOid(Integer observationUpdpOid) {
        this.observationUpdpOid = observationUpdpOid;
    }

// Not cascaded: the observation must already be persistent before this row is flushed.
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "observation_oid", nullable = false)
    public Observation getObservation() {
        return this.observation;
    }
    
    public void setObservation(Observation observation) {
        this.observation = observation;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "updp_request_oid")
    public UpdpRequest getUpdpRequest() {
        return this.updpRequest;
    }
    
    public void setUpdpRequest(UpdpRequest updpRequest) {
        this.updpRequest = updpRequest;
    }




}
