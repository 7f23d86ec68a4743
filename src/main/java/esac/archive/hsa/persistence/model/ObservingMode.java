/*
 * Maps hsa.observing_mode: a mode with a unique name, a required search key, an optional
 * instrument and the observations that use it. Observations refer to their mode through their own
 * observing_mode_oid column, so the observation set only reflects what those rows hold and is
 * loaded lazily on first access. Neither argument-taking constructor sets the instrument, so it
 * stays null until setInstrument is called. State is read and written through the annotated
 * getters.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name="observing_mode",
    schema="hsa",
    uniqueConstraints = @UniqueConstraint(columnNames="observing_mode_name")
)
public class ObservingMode implements Serializable {


     private Integer observingModeOid;
     private String observingModeName;
     private String searchKey;
     private Instrument instrument;
     private Set<Observation> observations = new HashSet<Observation>(0);

    public ObservingMode() {
    }

    public ObservingMode(String observingModeName, String searchKey) {
       this.observingModeName = observingModeName;
       this.searchKey = searchKey;
    }
    /**
     * Stores the given set by reference; the set does not decide which observations use this mode,
     * since that is held on each observation.
     */
    public ObservingMode(String observingModeName, String searchKey, Set<Observation> observations) {
       this.observingModeName = observingModeName;
       this.searchKey = searchKey;
       this.observations = observations;
    }
   
    @SequenceGenerator(name="generator", sequenceName="hsa.observing_mode_oid_seq")
    @Id 
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="observing_mode_oid", unique=true, nullable=false)
    public Integer getObservingModeOid() {
        return this.observingModeOid;
    }
    
    public void setObservingModeOid(Integer observingModeOid) {
        this.observingModeOid = observingModeOid;
    }

    
    /**
     * Unique both here and in the table constraint, so saving a second mode with an existing name
     * fails at flush; the column holds at most 50 characters.
     */
    @Column(name="observing_mode_name", unique=true, nullable=false, length=50)
    public String getObservingModeName() {
        return this.observingModeName;
    }
    
    public void setObservingModeName(String observingModeName) {
        this.observingModeName = observingModeName;
    }

    
    /**
     * Required; saving a mode with a null search key fails because the column is not null.
     */
    @Column(name="search_key", nullable=false, length=50)
    public String getSearchKey() {
        return this.searchKey;
    }
    
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

/**
 * Optional instrument that the mode belongs to.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="instrument_oid")
    public Instrument getInstrument() {
        return this.instrument;
    }
    
    /**
     * Changing this does not touch the instrument stored on the mode's observations, which keep
     * their own instrument_oid values.
     */
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

/**
 * Inverse side named by Observation's observingMode property; adding an observation here without
 * setting its mode stores nothing.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="observingMode")
    public Set<Observation> getObservations() {
        return this.observations;
    }
    
    public void setObservations(Set<Observation> observations) {
        this.observations = observations;
    }




}
