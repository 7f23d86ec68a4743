/*
 * Maps one row of hsa.proposal_observation as a JPA entity that links one Proposal to one
 * Observation. The row has its own sequence-generated key, and each side is a lazily fetched
 * many-to-one foreign key. A proposal with three observations is stored as three rows of this
 * table.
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
 * Row of hsa.proposal_observation. Links a proposal to an observation.
 */
@Entity
@Table(name="proposal_observation",
    schema="hsa"
)
public class ProposalObservation implements Serializable {

    private Integer proposalObservationOid;
    private Proposal proposal;
    private Observation observation;

    public ProposalObservation() {
    }

    /**
     * The key is null on a new instance until persisting takes the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.proposal_observation_proposal_observation_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="proposal_observation_oid", unique=true, nullable=false)
    public Integer getProposalObservationOid() {
        return this.proposalObservationOid;
    }

    public void setProposalObservationOid(Integer proposalObservationOid) {
        this.proposalObservationOid = proposalObservationOid;
    }

    /**
     * Saving after setProposal writes that proposal's key into proposal_oid. The getter may hand
     * back a lazy proxy that needs an open persistence context to initialize.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="proposal_oid")
    public Proposal getProposal() {
        return this.proposal;
    }

    public void setProposal(Proposal proposal) {
        this.proposal = proposal;
    }

    /**
     * Saving after setObservation writes that observation's key into observation_oid. The getter
     * is lazy as well, so touching it after the session has closed can fail.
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
