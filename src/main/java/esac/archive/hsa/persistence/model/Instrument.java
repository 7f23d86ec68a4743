/*
 * Maps a row of the hsa.instrument table to an object with a sequence-generated key, a required
 * name of at most 20 characters, and the set of observations that point at it. Because the mapping
 * annotations sit on the getters, the persistence provider reads and writes state through the
 * getter/setter pairs rather than the fields, so any new mapped property needs an annotated getter
 * and a matching setter.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="instrument",
    schema="hsa"
)
public class Instrument implements Serializable {


     private Integer instrumentOid;
     private String instrumentName;
     /**
      * Starts as an empty set so callers can add to it without a null check; only the two-argument
      * constructor or the setter can replace it, and both store whatever set they are given.
      */
     private Set<Observation> observations = new HashSet<Observation>(0);

    public Instrument() {
    }

    public Instrument(String instrumentName) {
       this.instrumentName = instrumentName;
    }
    public Instrument(String instrumentName, Set<Observation> observations) {
       this.instrumentName = instrumentName;
       this.observations = observations;
    }
   
    @SequenceGenerator(name="generator", sequenceName="hsa.instrument_instrument_oid_seq")
    @Id 
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="instrument_oid", unique=true, nullable=false)
    public Integer getInstrumentOid() {
        return this.instrumentOid;
    }
    
    public void setInstrumentOid(Integer instrumentOid) {
        this.instrumentOid = instrumentOid;
    }
    
    @Column(name="instrument_name", nullable=false, length=20)
    public String getInstrumentName() {
        return this.instrumentName;
    }
    
    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }
/**
 * Inverse side of Observation.getInstrument: the instrument_oid column on the observation row
 * decides the link, so adding an observation to this set alone writes nothing unless that
 * observation's instrument is also set.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrument")
    public Set<Observation> getObservations() {
        return this.observations;
    }
    
    public void setObservations(Set<Observation> observations) {
        this.observations = observations;
    }




}
