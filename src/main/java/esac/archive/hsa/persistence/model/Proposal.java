/*
 * Maps one row of hsa.proposal as a JPA entity holding a sequence-generated key, a proposal id and
 * an aor value, each in its own text column. ProposalObservation rows reference it by key.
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
 * Row of hsa.proposal. An observing proposal with one of its AORs.
 */
@Entity
@Table(name="proposal",
    schema="hsa"
)
public class Proposal implements Serializable {

    private Integer proposalOid;
    private String proposalId;
    private String aor;

    public Proposal() {
    }

    /**
     * The key is null on a new instance until persisting draws the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.proposal_proposal_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="proposal_oid", unique=true, nullable=false)
    public Integer getProposalOid() {
        return this.proposalOid;
    }

    public void setProposalOid(Integer proposalOid) {
        this.proposalOid = proposalOid;
    }

    @Column(name="proposal_id")
    public String getProposalId() {
        return this.proposalId;
    }

    public void setProposalId(String proposalId) {
        this.proposalId = proposalId;
    }

    /**
     * Each row carries a single aor value, and proposalId has no uniqueness declared. Several rows
     * may therefore share one proposal id.
     */
    @Column(name="aor")
    public String getAor() {
        return this.aor;
    }

    public void setAor(String aor) {
        this.aor = aor;
    }
}
